/*
 * View binding for the intro screen, whose RelativeLayout root holds the pager, the next button
 * and a loading indicator. inflate creates the root without attaching, adds it to the parent when
 * asked, and passes it to bind. bind finds the three children in order and builds the binding only
 * if all are there. A missing child always ends in a NullPointerException carrying its resource
 * name, never in a binding with null fields.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_intro. */
public final class ActivityIntroBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ProgressBar loading;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull TextView btnNext, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.btnNext = btnNext;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // Requesting attachment without a parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order; if both viewPager2 and btnNext are missing, only viewPager2 is
      // reported.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewFinder.findChildView(id, rootView);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewFinder.findChildView(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewFinder.findChildView(id, rootView);
      if (loading == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a RelativeLayout fails here.
      return new ActivityIntroBinding((RelativeLayout) rootView, viewPager2, btnNext, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
