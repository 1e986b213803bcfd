/*
 * Binds the layout_item_home layout: a RelativeLayout root with a required ImageView ivHome and
 * two TextViews, tvTitle and tvTitle1. Both inflate overloads pass the inflated root to bind. bind
 * resolves the three children by id and returns the binding, or throws naming the first id not
 * found.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class LayoutItemHomeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private LayoutItemHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHome,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in the order iv_home, tv_title, tv_title1. With ivHome present but tv_title
    // missing, id is R.id.tv_title at the break, so tv_title1 is never checked.
    missingId: {
      id = R.id.iv_home;
      ImageView ivHome = ViewFinder.findChildView(id, rootView);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewFinder.findChildView(id, rootView);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutItemHomeBinding((RelativeLayout) rootView, ivHome, tvTitle, tvTitle1);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
