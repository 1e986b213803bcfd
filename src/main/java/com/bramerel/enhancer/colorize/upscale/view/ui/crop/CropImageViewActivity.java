/*
 * Lets the user crop a picture before it moves on. initView loads the picture from TYPE, attaches
 * fresh ImageCropOptions and routes crop completion to onCropped. It then puts the ratio bar into
 * its start state, with the free ratio selected. The seven buttons of the ratio bar are handled
 * through three parallel arrays, ICONS, icons() and texts(), all indexed the same way. Each
 * button's click listener gets its index, and onCropped either forwards the cropped Uri's path to
 * SaveActivity or returns the Uri to the caller, finishing in both cases.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.crop;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.crop.core.ImageCropOptions;
import app.crop.ui.CropActionHandler;
import app.crop.ui.CropRatioClickListener;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.FragmentCropImageViewBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;

import extensions.ViewExtensions;
import java.io.File;

/**
 * Crops the image at TYPE (a path or a Uri string) with a free or fixed ratio and rotation. With
 * NAME_SAVE "save" the cropped picture goes on to SaveActivity; else it is handed back as the result.
 */
public class CropImageViewActivity extends BaseActivity<FragmentCropImageViewBinding> {
    public static int stableMarker;
    public ImageCropOptions cropOptions;
    private int selectedRatio;
    /**
     * Unselected drawables, in the same order as icons() and texts(), so index i means the same
     * button in all three arrays; rotate is the last entry.
     */
    private static final int[] ICONS = {R.drawable.icon_free, R.drawable.icon_1_1, R.drawable.icon_2_3,
            R.drawable.icon_3_4, R.drawable.icon_9_16, R.drawable.icon_16_9, R.drawable.icon_rotate};

    @Override
    public FragmentCropImageViewBinding setViewBinding() {
        return FragmentCropImageViewBinding.inflate(getLayoutInflater());
    }

    private ImageView[] icons() {
        FragmentCropImageViewBinding b = getBinding();
        return new ImageView[]{b.iconFree, b.icon11, b.icon23, b.icon34, b.icon916, b.icon169, b.iconRotate};
    }

    private TextView[] texts() {
        FragmentCropImageViewBinding b = getBinding();
        return new TextView[]{b.tvfree, b.tv11, b.tv23, b.tv34, b.tv916, b.tv169, b.tvRotate};
    }

    @Override
    public void initView() {
        // String.valueOf turns a missing extra into the text "null", which is why a string
        // comparison is used to skip loading.
        String type = String.valueOf(getIntent().getStringExtra("TYPE"));
        if (!type.equals("null")) {
            // A colon marks a Uri string such as a content: Uri, which is parsed; anything else is
            // treated as a file path and wrapped with Uri.fromFile.
            getBinding().cropImageView.setImageUri(type.contains(":") ? Uri.parse(type) : Uri.fromFile(new File(type)));
        }
        cropOptions = new ImageCropOptions();
        getBinding().cropImageView.setImageCropOptions(cropOptions);
        // The listener is attached after the options, so every completed crop goes to onCropped.
        getBinding().cropImageView.onCropImageCompleteListener = (view, result) -> onCropped(result);
        // Start state: every button is reset first, then ratio 1 (free) is stored and marked, and
        // the free icon and label get the selected look.
        clearSelection();
        setSelectedRatio(1);
        updateRatioViews(1);
        getBinding().iconFree.setImageResource(R.drawable.icon_free_selected);
        getBinding().tvfree.setTextColor(getColor(R.color.color_app));
    }

    private void onCropped(Uri result) {
        // With no result the activity stays open, so the user can try again.
        if (result == null) {
            return;
        }
        // The literal is the receiver, so a missing NAME_SAVE compares as false and the result is
        // returned to the caller.
        if ("save".equals(getIntent().getStringExtra("NAME_SAVE"))) {
            startActivity(new Intent(this, SaveActivity.class).putExtra("RESULT_IMAGE_URL", result.getPath()));
        } else {
            setResult(RESULT_OK, new Intent().setData(result));
        }
        // Runs after either branch, so this screen never remains on the back stack.
        finish();
    }

    @Override
    public void viewListener() {
        ImageView[] icons = icons();
        for (int i = 0; i < icons.length; i++) {
            // The index i given to the listener matches the ICONS index, e.g. 6 is the rotate
            // button.
            icons[i].setOnClickListener(new CropRatioClickListener(this, i));
        }
        ViewExtensions.setOnClick(getBinding().btnNext, new CropActionHandler(this, 0));
        ViewExtensions.setOnClick(getBinding().btnBack, new CropActionHandler(this, 1));
    }

    @Override
    public void dataObservable() {
    }

    /** Every ratio and rotate button back to unselected. */
    public void clearSelection() {
        ImageView[] icons = icons();
        TextView[] texts = texts();
        for (int i = 0; i < icons.length; i++) {
            // Restores the unselected drawable and the grey label, undoing any selected look set
            // earlier.
            icons[i].setImageResource(ICONS[i]);
            texts[i].setTextColor(getColor(R.color.color_D8D8D8));
        }
    }

    /** The chosen ratio: 1 free, 2..6 = 1:1, 2:3, 3:4, 9:16, 16:9. */
    public void setSelectedRatio(int ratio) {
        selectedRatio = ratio;
    }

    /** Marks the ratio buttons' selected state. */
    public void updateRatioViews(int ratio) {
        ImageView[] icons = icons();
        // The loop stops one short of the end, so rotate never gets a selected state. Ratio r
        // marks index r-1, e.g. ratio 3 selects icon23 and ratio 1 selects iconFree.
        for (int i = 0; i < icons.length - 1; i++) {
            icons[i].setSelected(i + 1 == ratio);
        }
    }
}
