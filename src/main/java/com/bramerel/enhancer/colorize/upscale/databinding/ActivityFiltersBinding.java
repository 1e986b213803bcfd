/*
 * View binding for the filter screen. bind looks up eight required children by id into an array
 * and fails with a NullPointerException on the first missing one. The constructor then casts each
 * array slot to its field type by position. The ids array in bind and the indexes in the
 * constructor therefore form one ordering that must change together; a mismatch surfaces as a
 * ClassCastException rather than a missing-view error.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_filters: the slider, the before image, the compare icons and the filter list. */
public final class ActivityFiltersBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeforeAfterSlider imageViewSuccess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBeforeAfter;

  @NonNull
  public final ImageView ivBeforeAfter2;

  @NonNull
  public final ImageView ivBeforeImage;

  @NonNull
  public final ProgressBar previewProgressBar;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvSave;

  /**
   * Slot 0 must be the BeforeAfterSlider and slot 6 the RecyclerView, and so on down to slot 7 for
   * tvSave.
   */
  private ActivityFiltersBinding(@NonNull LinearLayout rootView, View[] views) {
    this.rootView = rootView;
    this.imageViewSuccess = (BeforeAfterSlider) views[0];
    this.ivBack = (ImageView) views[1];
    this.ivBeforeAfter = (ImageView) views[2];
    this.ivBeforeAfter2 = (ImageView) views[3];
    this.ivBeforeImage = (ImageView) views[4];
    this.previewProgressBar = (ProgressBar) views[5];
    this.rvFilter = (RecyclerView) views[6];
    this.tvSave = (TextView) views[7];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attaching was asked for without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // Children are looked up in field order; the first missing one is named in the error.
    int[] ids = {R.id.imageViewSuccess, R.id.ivBack, R.id.ivBeforeAfter, R.id.ivBeforeAfter2,
        R.id.ivBeforeImage, R.id.previewProgressBar, R.id.rvFilter, R.id.tvSave};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Array order follows ids, so views[i] pairs with ids[i], which also supplies the name in
      // the error message.
      views[i] = ViewFinder.findChildView(ids[i], rootView);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Throws ClassCastException unless the root is a LinearLayout.
    return new ActivityFiltersBinding((LinearLayout) rootView, views);
  }
}
