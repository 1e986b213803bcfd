/*
 * Binds fragment_crop_image_view. bind passes the root to a private constructor, which casts it to
 * LinearLayout and resolves seventeen children through find. These are the CropImageView, one icon
 * and one label for each aspect option and for rotate, and the next and back buttons. find throws
 * a NullPointerException at the first id whose lookup returns null. Typed fields such as
 * cropImageView are cast at assignment.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bramerel.enhancer.colorize.upscale.view.cropimage.CropImageView;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for fragment_crop_image_view: the crop view, its ratio and rotate bar, next and back. */
public final class FragmentCropImageViewBinding implements ViewBinding {

  /**
   * The LinearLayout root; the constructor's cast of the incoming View enforces this type.
   */
  @NonNull
  private final LinearLayout rootView;

  public final CropImageView cropImageView;
  public final ImageView iconFree;
  public final ImageView icon11;
  public final ImageView icon23;
  public final ImageView icon34;
  public final ImageView icon916;
  public final ImageView icon169;
  public final ImageView iconRotate;
  public final TextView tvfree;
  public final TextView tv11;
  public final TextView tv23;
  public final TextView tv34;
  public final TextView tv916;
  public final TextView tv169;
  public final TextView tvRotate;
  public final View btnNext;
  public final View btnBack;

  /**
   * Children are looked up in the order of the assignments below, so with several ids missing the
   * error names the earliest, starting with crop_image_view.
   */
  private FragmentCropImageViewBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // find's erased View result is cast to CropImageView here; a child of another class with this
    // id fails with ClassCastException.
    cropImageView = find(rootView, R.id.crop_image_view);
    iconFree = find(rootView, R.id.icon_free);
    icon11 = find(rootView, R.id.icon_11);
    icon23 = find(rootView, R.id.icon_23);
    icon34 = find(rootView, R.id.icon_34);
    icon916 = find(rootView, R.id.icon_916);
    icon169 = find(rootView, R.id.icon_169);
    iconRotate = find(rootView, R.id.icon_rotate);
    // The id is tvfree with no underscore, unlike tv_11 and the other labels.
    tvfree = find(rootView, R.id.tvfree);
    tv11 = find(rootView, R.id.tv_11);
    tv23 = find(rootView, R.id.tv_23);
    tv34 = find(rootView, R.id.tv_34);
    tv916 = find(rootView, R.id.tv_916);
    tv169 = find(rootView, R.id.tv_169);
    tvRotate = find(rootView, R.id.tv_rotate);
    btnNext = find(rootView, R.id.btn_next);
    btnBack = find(rootView, R.id.btn_back);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's LinearLayout; the optional
    // addView follows.
    View root = inflater.inflate(R.layout.fragment_crop_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageViewBinding bind(@NonNull View rootView) {
    return new FragmentCropImageViewBinding(rootView);
  }

  /**
   * T is inferred from the receiving field, so one helper serves ImageView, TextView, View and
   * CropImageView fields alike.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewFinder.findChildView(id, rootView);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
