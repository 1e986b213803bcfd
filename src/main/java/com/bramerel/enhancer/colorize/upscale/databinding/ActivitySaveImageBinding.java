/*
 * Binds activity_save_image. bind passes the root to a private constructor, which casts it to
 * LinearLayout and fills the picture, home, save and ad-slot fields one by one through find. find
 * throws a NullPointerException naming the id as soon as a lookup returns null. A binding
 * therefore either holds all four views or is never created.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_save_image: the picture to save, home and save buttons, the ad slot. */
public final class ActivitySaveImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  public final ImageView ivSave;
  public final View btnHome;
  public final View btnSave;
  public final FrameLayout frAds;

  /**
   * Lookups run in field order, so when several ids are missing the error names the earliest, for
   * example iv_save before btn_save.
   */
  private ActivitySaveImageBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    ivSave = find(rootView, R.id.iv_save);
    btnHome = find(rootView, R.id.btn_home);
    btnSave = find(rootView, R.id.btn_save);
    frAds = find(rootView, R.id.fr_ads);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveImageBinding bind(@NonNull View rootView) {
    return new ActivitySaveImageBinding(rootView);
  }

  /**
   * T is inferred from the field being assigned. After erasure, the cast to ImageView or
   * FrameLayout happens at that assignment, so a child of the wrong class fails there with
   * ClassCastException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewFinder.findChildView(id, rootView);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
