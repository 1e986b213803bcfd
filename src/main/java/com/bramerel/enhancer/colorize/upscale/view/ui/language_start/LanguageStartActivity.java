/*
 * Builds one clickable row per entry in LANGUAGES, each labelled in its own language. A tap stores
 * the code and moves to the intro, finishing this screen. The ActivityUiTask runs on the
 * main-looper Handler between onResume and onPause.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.language_start;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.activity.ActivityUiTask;

import com.bramerel.enhancer.colorize.upscale.databinding.ActivityLangugeStartBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.intro.IntroActivity;

import java.util.Locale;

/** Language choice: stores it (prefs "data", "language"; util.ActivityUtils applies it), then the intro. */
public class LanguageStartActivity extends BaseActivity<ActivityLangugeStartBinding> {
    public static int classInitMarker;

    /**
     * The order here is the row order on screen.
     */
    private static final String[] LANGUAGES = {"en", "fr", "es"};

    public final Handler handler = new Handler(Looper.getMainLooper());

    public ActivityUiTask runnable;

    @Override
    public ActivityLangugeStartBinding setViewBinding() {
        return ActivityLangugeStartBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Set before onResume posts it; onResume and onPause use it without a null check.
        runnable = new ActivityUiTask(this, 6);
        for (String language : LANGUAGES) {
            TextView row = new TextView(this);
            // The padding values are raw pixels, not dp, so the spacing varies with screen
            // density.
            row.setPadding(0, 24, 0, 24);
            // Shows each language in itself, e.g. "fr" shows "français".
            row.setText(new Locale(language).getDisplayLanguage(new Locale(language)));
            row.setOnClickListener(v -> {
                // apply() writes in the background, so the stored value is already visible to
                // later reads in this process.
                getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("language", language).apply();
                showActivity(IntroActivity.class);
                // Finishing here means Back from the intro doesn't return to language choice.
                finish();
            });
            getBinding().llLanguages.addView(row);
        }
    }

    @Override
    public void viewListener() {
    }

    @Override
    public void dataObservable() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }
}
