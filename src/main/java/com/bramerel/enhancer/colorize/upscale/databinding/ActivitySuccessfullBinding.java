/*
 * Binds activity_successfull. bind passes the root to a private constructor, which casts it to
 * FrameLayout and resolves nineteen children through find. These are result images, two
 * BeforeAfterSlider variants, before images, the loading view, estimate text and action buttons.
 * find throws a NullPointerException as soon as a lookup returns null, so construction stops at
 * the first missing id in field order. Children whose class matters are cast at their assignment.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider2;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_successfull: the result sets, compare buttons, actions and the processing overlay. */
public final class ActivitySuccessfullBinding implements ViewBinding {

  /**
   * FrameLayout is the type the root cast demands, and the type getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  public final ImageView imageViewSuccess;
  public final ImageView imageViewSuccess2;
  /**
   * The generic find call returns an erased View, which is cast to BeforeAfterSlider at this
   * assignment. A child of another class with this id fails here with ClassCastException.
   */
  public final BeforeAfterSlider ivBeforeAfter;
  public final BeforeAfterSlider2 ivBeforeAfter2;
  public final ImageView ivBeforeAfter21;
  public final ImageView ivBeforeAfter22;
  public final ImageView ivBeforeImage;
  public final ImageView ivBeforeImage2;
  public final View ivLoadPostImage;
  public final TextView tvEstimate;
  public final View btnCancelProcess;
  public final View btnBack;
  public final View btnCrop;
  public final View btnColorize;
  public final View btnEnhance;
  public final View btnUpscale;
  public final View btnFilter;
  public final View btnRemoveBg;
  public final View btnSave;

  /**
   * Lookups follow the order of the field assignments, so when both image_view_success and
   * btn_save are missing, the error names image_view_success.
   */
  private ActivitySuccessfullBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    imageViewSuccess = find(rootView, R.id.image_view_success);
    imageViewSuccess2 = find(rootView, R.id.image_view_success2);
    ivBeforeAfter = find(rootView, R.id.iv_before_after);
    ivBeforeAfter2 = find(rootView, R.id.iv_before_after2);
    ivBeforeAfter21 = find(rootView, R.id.iv_before_after21);
    ivBeforeAfter22 = find(rootView, R.id.iv_before_after22);
    ivBeforeImage = find(rootView, R.id.iv_before_image);
    ivBeforeImage2 = find(rootView, R.id.iv_before_image2);
    ivLoadPostImage = find(rootView, R.id.iv_load_post_image);
    tvEstimate = find(rootView, R.id.tv_estimate);
    btnCancelProcess = find(rootView, R.id.btn_cancel_process);
    btnBack = find(rootView, R.id.btn_back);
    btnCrop = find(rootView, R.id.btn_crop);
    btnColorize = find(rootView, R.id.btn_colorize);
    btnEnhance = find(rootView, R.id.btn_enhance);
    btnUpscale = find(rootView, R.id.btn_upscale);
    btnFilter = find(rootView, R.id.btn_filter);
    btnRemoveBg = find(rootView, R.id.btn_remove_bg);
    btnSave = find(rootView, R.id.btn_save);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root returned is this layout's FrameLayout rather than the parent;
    // attaching follows only if requested.
    View root = inflater.inflate(R.layout.activity_successfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessfullBinding bind(@NonNull View rootView) {
    return new ActivitySuccessfullBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewFinder.findChildView(id, rootView);
    if (view == null) {
      // getResourceName turns the id into package:type/entry for the message; the exception ends
      // the constructor and nothing is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
