/*
 * Hosts a two-page ViewPager2 screen with Tool and Filter tabs for an image passed in by intent,
 * and shows a collapsible bottom banner when allowed. initView stores the incoming image URI in
 * the static ImageHolder and starts observing the crop-cancel flag from ToolFragment.CropImage;
 * that flag toggles the tab buttons and an overlay. viewListener wires each tab to switch pages
 * and to swap the highlight styles between the two labels. onResume reloads the banner on every
 * resume, and onBackPressed marks the crop action as cancelled before the activity closes.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected;

import kotlin.Unit;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.amazic.ads.util.Admob;
import com.amazic.ads.util.AdsConsentManager;
import com.amazic.ads.util.BannerGravity;
import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivitySelectTablayoutBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment.ToolFragment;

import extensions.ViewExtensions;

import analytics.EventLogger;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import config.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class TabLayoutActivity extends BaseActivity {

    /**
     * Process-wide holder for the selected image URI: the field is static, so the value outlives
     * this activity and is shared by every reader of INSTANCE until it is overwritten.
     */
    public static final class ImageHolder {
        public static final ImageHolder INSTANCE = new ImageHolder();
        /**
         * Null until setImageUri is called, and set back to null when the launching intent lacks
         * the extra.
         */
        private static String imageUri;

        private ImageHolder() {
        }

        public final String getImageUri() {
            return imageUri;
        }

        public final void setImageUri(String str) {
            imageUri = str;
        }
    }

    /**
     * Shows the overlay and stops both tab rows from taking clicks; called whenever the cancel
     * flag is not true.
     */
    private final void disableButtons() {
        ((ActivitySelectTablayoutBinding) getBinding()).bgBackGroud.setVisibility(View.VISIBLE);
        ((ActivitySelectTablayoutBinding) getBinding()).layoutTool.setEnabled(false);
        ((ActivitySelectTablayoutBinding) getBinding()).layoutFilter.setEnabled(false);
    }

    /**
     * Reverses disableButtons: hides the overlay with GONE, so it takes no layout space, and
     * re-enables both tabs.
     */
    private final void enableButtons() {
        ((ActivitySelectTablayoutBinding) getBinding()).bgBackGroud.setVisibility(View.GONE);
        ((ActivitySelectTablayoutBinding) getBinding()).layoutTool.setEnabled(true);
        ((ActivitySelectTablayoutBinding) getBinding()).layoutFilter.setEnabled(true);
    }

    /**
     * Loads the banner only when the remote flag for collapse_function is on and the consent check
     * returns true. If either check fails, the banner container is hidden so no empty space stays
     * at the bottom.
     */
    private final void loadCollapse() {
        if (AdConfig.isEnabled(this, "collapse_function") && AdsConsentManager.getConsentResult(this)) {
            Admob.getInstance().loadCollapsibleBanner(this, getString(R.string.collapse_function), BannerGravity.bottom);
            ((ActivitySelectTablayoutBinding) getBinding()).include.setVisibility(View.VISIBLE);
            return;
        }
        ((ActivitySelectTablayoutBinding) getBinding()).include.setVisibility(View.GONE);
    }

    @Override // com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity
    public void dataObservable() {
    }

    @Override // com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity
    public void initView() {
        // The extra key is read exactly as spelled, so a launcher that uses any other spelling
        // leaves the holder null.
        ImageHolder.INSTANCE.setImageUri(getIntent().getStringExtra("IMGAEHOME"));
        ((ActivitySelectTablayoutBinding) getBinding()).viewPager.setAdapter(new MyPagerFeatureAdapter(this));
        // Reacts to each value of the cancel flag: only Boolean.TRUE enables the tabs and locks
        // swiping, while false and null both fall through to disabling them.
        final class CheckCancelCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Boolean) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean b) {
                Log.d("isCheckCancel", String.valueOf(b));
                // areEqual against TRUE handles a null value without unboxing, so null is treated
                // like false.
                if (Intrinsics.areEqual(b, Boolean.TRUE)) {
                    // Swipe input is turned off here, which leaves the tab rows as the way to
                    // change pages.
                    TabLayoutActivity.this.enableButtons();
                    ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).viewPager
                            .setUserInputEnabled(false);
                } else {
                    TabLayoutActivity.this.disableButtons();
                }
            }

            public CheckCancelCallback() {
                super(1);
            }
        }
        // Bound to this activity's lifecycle, so LiveData delivers values only while the activity
        // is at least started and removes the observer when the activity is destroyed.
        ToolFragment.CropImage.INSTANCE.isCheckCancel().observe(this, new FunctionObserver(new CheckCancelCallback()));
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Set before super so the crop state records the cancel before the activity finishes.
        ToolFragment.CropImage.INSTANCE.setAction("cancel");
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public void onResume() {
        // Runs on every resume, so a fresh banner load is attempted each time the user returns and
        // a changed flag or consent takes effect then.
        loadCollapse();
        super.onResume();
    }

    @Override // com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity
    public ActivitySelectTablayoutBinding setViewBinding() {
        ActivitySelectTablayoutBinding activitySelectTablayoutBindingInflate = ActivitySelectTablayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activitySelectTablayoutBindingInflate, "inflate(...)");
        return activitySelectTablayoutBindingInflate;
    }

    @Override // com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity
    public void viewListener() {
        RelativeLayout layoutTool = ((ActivitySelectTablayoutBinding) getBinding()).layoutTool;
        // Fails fast if the generated binding field is null, before a click handler is attached to
        // it.
        Intrinsics.checkNotNullExpressionValue(layoutTool, "layoutTool");
        // Tool tab: logs tool_click, moves the pager to page 0, and gives Tool the white
        // highlighted style while Filter gets the dimmed transparent style.
        final class ToolTabClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                EventLogger.logEvent(TabLayoutActivity.this, "tool_click", new Bundle());
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).viewPager.setCurrentItem(0);
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvTool
                        .setTextColor(ContextCompat.getColor(TabLayoutActivity.this, R.color.white));
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvTool
                        .setBackgroundResource(R.drawable.bg_boderbtn_intro);
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvFillter
                        .setTextColor(ContextCompat.getColor(TabLayoutActivity.this, R.color.color_D8D8D8));
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvFillter
                        .setBackgroundResource(R.drawable.bg_boder_btn_transetion);
            }

            public ToolTabClickAction() {
                super(1);
            }
        }
        ViewExtensions.setOnClick(layoutTool, new ToolTabClickAction());
        RelativeLayout layoutFilter = ((ActivitySelectTablayoutBinding) getBinding()).layoutFilter;
        Intrinsics.checkNotNullExpressionValue(layoutFilter, "layoutFilter");
        // Mirror of the Tool handler for page 1: it logs filter_click and swaps the two styles the
        // other way.
        final class FilterTabClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View view) {
                EventLogger.logEvent(TabLayoutActivity.this, "filter_click", new Bundle());
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).viewPager.setCurrentItem(1);
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvFillter
                        .setTextColor(ContextCompat.getColor(TabLayoutActivity.this, R.color.white));
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvFillter
                        .setBackgroundResource(R.drawable.bg_boderbtn_intro);
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvTool
                        .setTextColor(ContextCompat.getColor(TabLayoutActivity.this, R.color.color_D8D8D8));
                ((ActivitySelectTablayoutBinding) TabLayoutActivity.this.getBinding()).tvTool
                        .setBackgroundResource(R.drawable.bg_boder_btn_transetion);
            }

            public FilterTabClickAction() {
                super(1);
            }
        }
        ViewExtensions.setOnClick(layoutFilter, new FilterTabClickAction());
    }
}
