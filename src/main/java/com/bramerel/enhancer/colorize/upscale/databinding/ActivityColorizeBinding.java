/*
 * View binding for the colorize screen. inflate never lets the inflater attach the root; it adds
 * the root to the parent itself when asked and then calls bind. The constructor looks up each
 * child in field order, so the first missing one aborts with a NullPointerException naming its
 * resource, and no partial binding escapes.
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

/** Binding for activity_colorize: the old photo, its colorized result, progress, save and home, the ad slot. */
public final class ActivityColorizeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  public final ImageView ivBefore;
  public final ImageView ivResult;
  public final View progress;
  public final View btnHome;
  public final View btnSave;
  public final FrameLayout frAds;

  private ActivityColorizeBinding(@NonNull View rootView) {
    // The root must be a LinearLayout or this cast throws.
    this.rootView = (LinearLayout) rootView;
    ivBefore = find(rootView, R.id.iv_before);
    ivResult = find(rootView, R.id.iv_result);
    progress = find(rootView, R.id.progress);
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
  public static ActivityColorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_colorize, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorizeBinding bind(@NonNull View rootView) {
    return new ActivityColorizeBinding(rootView);
  }

  /**
   * T is inferred from the assigned field, so a child of the wrong class fails with a
   * ClassCastException at that assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewFinder.findChildView(id, rootView);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
