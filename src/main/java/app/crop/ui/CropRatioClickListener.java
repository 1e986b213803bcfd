/*
 * Click listener for the crop screen's ratio and rotate buttons, with mode choosing the button.
 * Modes 0 to 5 clear the current selection, replace the activity's cropOptions with a copy that
 * turns fixed ratio on or off and sets an aspect pair, push those options into the CropImageView,
 * store the selected index and refresh the ratio views, then highlight the pressed icon and its
 * label in the app colour. Any other mode rotates the image by 90 and highlights the rotate
 * button.
 */
package app.crop.ui;

import android.view.View;

import app.crop.core.ImageCropOptions;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.view.cropimage.CropImageView;
import com.bramerel.enhancer.colorize.upscale.view.ui.crop.CropImageViewActivity;


import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class CropRatioClickListener implements View.OnClickListener {
    /**
     * 0 is free crop, 1 to 5 are the fixed pairs 1:1, 2:3, 3:4, 9:16 and 16:9, and any other value
     * rotates; for modes 0 to 5 the stored selection index is mode plus one, e.g. mode 3 stores 4.
     */
    public final int mode;
    /**
     * Every branch reads and writes through this activity: its binding, cropOptions, selection
     * helpers and colours.
     */
    public final CropImageViewActivity activity;

    public CropRatioClickListener(CropImageViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Each case returns on its own, so exactly one action runs per click and none falls through.
     */
    @Override
    public final void onClick(View view) {
        CropImageViewActivity cropImageViewActivity = this.activity;
        switch (this.mode) {
            // Free crop turns fixAspectRatio off with a 0 and 0 pair, and passes copyWith a last
            // argument that differs from the one every fixed-ratio branch passes.
            case 0:
                {
                    int i = CropImageViewActivity.stableMarker;
                    cropImageViewActivity.clearSelection();
                    ImageCropOptions current = cropImageViewActivity.cropOptions;
                    // When cropOptions is null no copy is made and it stays null, so the
                    // checkNotNull below throws NullPointerException before the crop view gets any
                    // options.
                    cropImageViewActivity.cropOptions = current != null ? ImageCropOptions.copyWith(current, false, 0, 0, -524289) : null;
                    CropImageView cropImageView = cropImageViewActivity.getBinding().cropImageView;
                    ImageCropOptions options = cropImageViewActivity.cropOptions;
                    Intrinsics.checkNotNull(options);
                    cropImageView.setImageCropOptions(options);
                    // In modes 0 and 1 the index is stored before the ratio views are refreshed;
                    // modes 2 to 5 refresh first, with the same index.
                    cropImageViewActivity.setSelectedRatio(1);
                    cropImageViewActivity.updateRatioViews(1);
                    Object obj = Boolean.TRUE;
                    // Boolean.TRUE is compared with itself, so this highlight is applied on every
                    // click, here to the free icon and label.
                    if (Intrinsics.areEqual(obj, obj)) {
                        cropImageViewActivity.getBinding().iconFree.setImageResource(R.drawable.icon_free_selected);
                        cropImageViewActivity.getBinding().tvfree.setTextColor(ContextCompat.getColor(cropImageViewActivity, R.color.color_app));
                    }
                    return;
                }
            // Square crop: fixAspectRatio on with the pair 1 and 1, and index 2 for both the
            // stored selection and the ratio views.
            case 1:
                {
                    int i = CropImageViewActivity.stableMarker;
                    cropImageViewActivity.clearSelection();
                    ImageCropOptions current = cropImageViewActivity.cropOptions;
                    cropImageViewActivity.cropOptions = current != null ? ImageCropOptions.copyWith(current, true, 1, 1, -3670017) : null;
                    CropImageView cropImageView = cropImageViewActivity.getBinding().cropImageView;
                    ImageCropOptions options = cropImageViewActivity.cropOptions;
                    Intrinsics.checkNotNull(options);
                    cropImageView.setImageCropOptions(options);
                    cropImageViewActivity.setSelectedRatio(2);
                    cropImageViewActivity.updateRatioViews(2);
                    Object obj = Boolean.TRUE;
                    // As in every branch, the condition always holds, so the 1:1 icon and label
                    // are highlighted on each click.
                    if (Intrinsics.areEqual(obj, obj)) {
                        cropImageViewActivity.getBinding().icon11.setImageResource(R.drawable.icon_1_1_selected);
                        cropImageViewActivity.getBinding().tv11.setTextColor(ContextCompat.getColor(cropImageViewActivity, R.color.color_app));
                    }
                    return;
                }
            // 2:3 crop: fixAspectRatio on with 2 then 3; updateRatioViews runs before
            // setSelectedRatio, both given 3.
            case 2:
                {
                    int i = CropImageViewActivity.stableMarker;
                    cropImageViewActivity.clearSelection();
                    ImageCropOptions current = cropImageViewActivity.cropOptions;
                    cropImageViewActivity.cropOptions = current != null ? ImageCropOptions.copyWith(current, true, 2, 3, -3670017) : null;
                    CropImageView cropImageView = cropImageViewActivity.getBinding().cropImageView;
                    ImageCropOptions options = cropImageViewActivity.cropOptions;
                    Intrinsics.checkNotNull(options);
                    cropImageView.setImageCropOptions(options);
                    cropImageViewActivity.updateRatioViews(3);
                    cropImageViewActivity.setSelectedRatio(3);
                    Object obj = Boolean.TRUE;
                    if (Intrinsics.areEqual(obj, obj)) {
                        cropImageViewActivity.getBinding().icon23.setImageResource(R.drawable.icon_2_3_selected);
                        cropImageViewActivity.getBinding().tv23.setTextColor(ContextCompat.getColor(cropImageViewActivity, R.color.color_app));
                    }
                    return;
                }
            // 3:4 crop: fixAspectRatio on with 3 then 4, and index 4, in the same
            // refresh-then-store order as the 2:3 branch.
            case 3:
                {
                    int i = CropImageViewActivity.stableMarker;
                    cropImageViewActivity.clearSelection();
                    ImageCropOptions current = cropImageViewActivity.cropOptions;
                    cropImageViewActivity.cropOptions = current != null ? ImageCropOptions.copyWith(current, true, 3, 4, -3670017) : null;
                    CropImageView cropImageView = cropImageViewActivity.getBinding().cropImageView;
                    ImageCropOptions options = cropImageViewActivity.cropOptions;
                    Intrinsics.checkNotNull(options);
                    cropImageView.setImageCropOptions(options);
                    cropImageViewActivity.updateRatioViews(4);
                    cropImageViewActivity.setSelectedRatio(4);
                    Object obj = Boolean.TRUE;
                    if (Intrinsics.areEqual(obj, obj)) {
                        cropImageViewActivity.getBinding().icon34.setImageResource(R.drawable.icon_3_4_selected);
                        cropImageViewActivity.getBinding().tv34.setTextColor(ContextCompat.getColor(cropImageViewActivity, R.color.color_app));
                    }
                    return;
                }
            // 9:16 crop: fixAspectRatio on with 9 then 16, and index 5 for both calls.
            case 4:
                {
                    int i = CropImageViewActivity.stableMarker;
                    cropImageViewActivity.clearSelection();
                    ImageCropOptions current = cropImageViewActivity.cropOptions;
                    cropImageViewActivity.cropOptions = current != null ? ImageCropOptions.copyWith(current, true, 9, 16, -3670017) : null;
                    CropImageView cropImageView = cropImageViewActivity.getBinding().cropImageView;
                    ImageCropOptions options = cropImageViewActivity.cropOptions;
                    Intrinsics.checkNotNull(options);
                    cropImageView.setImageCropOptions(options);
                    cropImageViewActivity.updateRatioViews(5);
                    cropImageViewActivity.setSelectedRatio(5);
                    Object obj = Boolean.TRUE;
                    if (Intrinsics.areEqual(obj, obj)) {
                        cropImageViewActivity.getBinding().icon916.setImageResource(R.drawable.icon_9_16_selected);
                        cropImageViewActivity.getBinding().tv916.setTextColor(ContextCompat.getColor(cropImageViewActivity, R.color.color_app));
                    }
                    return;
                }
            // 16:9 crop: the same values as mode 4 with the pair reversed, 16 then 9, and index 6
            // for both calls.
            case 5:
                {
                    int i = CropImageViewActivity.stableMarker;
                    cropImageViewActivity.clearSelection();
                    ImageCropOptions current = cropImageViewActivity.cropOptions;
                    // As in every ratio branch, cropOptions is rebuilt from its current value, so
                    // settings that copyWith does not change carry over from the previous choice.
                    cropImageViewActivity.cropOptions = current != null ? ImageCropOptions.copyWith(current, true, 16, 9, -3670017) : null;
                    CropImageView cropImageView = cropImageViewActivity.getBinding().cropImageView;
                    ImageCropOptions options = cropImageViewActivity.cropOptions;
                    Intrinsics.checkNotNull(options);
                    cropImageView.setImageCropOptions(options);
                    cropImageViewActivity.updateRatioViews(6);
                    cropImageViewActivity.setSelectedRatio(6);
                    Object obj = Boolean.TRUE;
                    if (Intrinsics.areEqual(obj, obj)) {
                        cropImageViewActivity.getBinding().icon169.setImageResource(R.drawable.icon_16_9_selected);
                        cropImageViewActivity.getBinding().tv169.setTextColor(ContextCompat.getColor(cropImageViewActivity, R.color.color_app));
                    }
                    return;
                }
            // Rotation skips clearSelection and leaves cropOptions and the stored ratio index
            // unchanged, so the chosen ratio stays in place while the image turns.
            default:
                {
                    int i = CropImageViewActivity.stableMarker;
                    // rotateImage gets 90 on every click; the rotate icon and label are then
                    // highlighted by the same always-true check.
                    cropImageViewActivity.getBinding().cropImageView.rotateImage(90);
                    Object obj = Boolean.TRUE;
                    if (Intrinsics.areEqual(obj, obj)) {
                        cropImageViewActivity.getBinding().iconRotate.setImageResource(R.drawable.icon_rotate_selected);
                        cropImageViewActivity.getBinding().tvRotate.setTextColor(ContextCompat.getColor(cropImageViewActivity, R.color.color_app));
                    }
                    return;
                }
        }
    }
}
