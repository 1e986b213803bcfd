package com.bramerel.enhancer.colorize.upscale.utils;

import android.app.Application;

/** The application class. */
public class AppConfig extends Application {
}
