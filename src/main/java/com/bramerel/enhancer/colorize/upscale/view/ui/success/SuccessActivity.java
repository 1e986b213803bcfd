package com.bramerel.enhancer.colorize.upscale.view.ui.success;

import androidx.appcompat.app.AppCompatActivity;

/** The result screen. */
public class SuccessActivity extends AppCompatActivity {
}
