package com.bramerel.enhancer.colorize.upscale.view.ui.filter;

import androidx.appcompat.app.AppCompatActivity;

/** The filter screen for a result (area 4 fills it). */
public class FilterSuccessActivity extends AppCompatActivity {
}
