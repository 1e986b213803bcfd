package com.bramerel.enhancer.colorize.upscale.view.ui.save;

import androidx.appcompat.app.AppCompatActivity;

/** The save screen (area 3 writes it; this placeholder lets the filter screen open it). */
public class SaveActivity extends AppCompatActivity {
}
