/*
 * Application subclass whose onCreate runs super.onCreate first, then passes fi.a_2.start a
 * WrappedLambda built from this application and the value 1.
 */
package com.bramerel.enhancer.colorize.upscale.utils;

import android.app.Application;

import app.datastore.WrappedLambda;

/** The application class: starts the DI container. */
public class AppConfig extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        fi.a_2.start(new WrappedLambda(this, 1));
    }
}
