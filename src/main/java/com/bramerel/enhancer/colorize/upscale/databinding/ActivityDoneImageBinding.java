/*
 * View binding for the done screen. inflate creates the root detached, adds it to the given parent
 * only on request, and hands it through bind to the constructor. The constructor finds the saved
 * picture, both buttons and the ad slot in that order. A missing child stops binding with a
 * NullPointerException carrying its resource name.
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

/** Binding for activity_done_image: the saved picture, home and info buttons, the ad slot. */
public final class ActivityDoneImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  public final ImageView ivDone;
  public final View btnHome;
  public final View btnInfo;
  public final FrameLayout frAds;

  private ActivityDoneImageBinding(@NonNull View rootView) {
    // Throws ClassCastException unless the layout root is a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    ivDone = find(rootView, R.id.iv_done);
    btnHome = find(rootView, R.id.btn_home);
    btnInfo = find(rootView, R.id.btn_info);
    frAds = find(rootView, R.id.fr_ads);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters on the root while leaving attachment to
    // the step below.
    View root = inflater.inflate(R.layout.activity_done_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoneImageBinding bind(@NonNull View rootView) {
    return new ActivityDoneImageBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewFinder.findChildView(id, rootView);
    // A child absent from the layout reaches this branch; its resource name is resolved through
    // the root's resources for the message.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
