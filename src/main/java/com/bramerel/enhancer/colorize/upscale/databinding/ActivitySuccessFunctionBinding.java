/*
 * Binds activity_success_function. bind resolves six children in a fixed order and passes them
 * with the root to a private constructor that only stores them. Some fields stay plain View:
 * btnCancel, include and ivLoadPostImage. Only their presence is checked, not a concrete widget
 * class. Lookups run in the same order as the constructor parameters, and the first one that
 * returns null stops binding with a NullPointerException naming that id.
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

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/**
 * Binding for activity_success_function, the processing screen: the photo, the queue and progress
 * texts, the loading image, the cancel button and the banner container.
 */
public final class ActivitySuccessFunctionBinding implements ViewBinding {

  /**
   * This is the LinearLayout root that getRoot hands back; callers attach it as the content view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget with the btn_cancel id passes. Callers get only View methods,
   * such as click listeners, without casting.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final ImageView imagePost;

  @NonNull
  public final View include;

  @NonNull
  public final View ivLoadPostImage;

  @NonNull
  public final TextView tvTitleLoading;

  @NonNull
  public final TextView txtEstimate;

  /**
   * Every argument has already passed a null check in bind, which is the only caller.
   */
  private ActivitySuccessFunctionBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull ImageView imagePost, @NonNull View include, @NonNull View ivLoadPostImage,
      @NonNull TextView tvTitleLoading, @NonNull TextView txtEstimate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imagePost = imagePost;
    this.include = include;
    this.ivLoadPostImage = ivLoadPostImage;
    this.tvTitleLoading = tvTitleLoading;
    this.txtEstimate = txtEstimate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned root is this layout's LinearLayout even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_success_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessFunctionBinding bind(@NonNull View rootView) {
    // id records the resource being looked up. Each break leaves the block with the id of the
    // child just found missing, and the code after the block reports it.
    int id;
    missingId: {
      // Checked first, so its absence is reported even if later children are also missing.
      id = R.id.btn_cancel;
      View btnCancel = ViewFinder.findChildView(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.image_post;
      ImageView imagePost = ViewFinder.findChildView(id, rootView);
      if (imagePost == null) {
        break missingId;
      }

      // include is resolved like any other child; only non-null is required.
      id = R.id.include;
      View include = ViewFinder.findChildView(id, rootView);
      if (include == null) {
        break missingId;
      }

      id = R.id.iv_load_post_image;
      View ivLoadPostImage = ViewFinder.findChildView(id, rootView);
      if (ivLoadPostImage == null) {
        break missingId;
      }

      id = R.id.tv_title_loading;
      TextView tvTitleLoading = ViewFinder.findChildView(id, rootView);
      if (tvTitleLoading == null) {
        break missingId;
      }

      id = R.id.txt_estimate;
      TextView txtEstimate = ViewFinder.findChildView(id, rootView);
      if (txtEstimate == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null views; the root cast needs a
      // LinearLayout top element.
      return new ActivitySuccessFunctionBinding((LinearLayout) rootView, btnCancel, imagePost,
          include, ivLoadPostImage, tvTitleLoading, txtEstimate);
    }
    // getResourceName gives the package:type/entry form of the id, for example the full name of
    // txt_estimate when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
