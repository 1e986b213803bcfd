/*
 * Binds the activity_permission layout. The inflate overloads build the view tree and pass its
 * root to bind. bind fetches the btnAllow and frAds children through ViewFinder and stores them
 * with the root in one immutable object. The root is cast to LinearLayout, so the layout's top
 * element must be one. A child whose lookup returns null ends in a NullPointerException that names
 * its id.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_permission. */
public final class ActivityPermissionBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout type rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final FrameLayout frAds;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllow, @NonNull FrameLayout frAds) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.frAds = frAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached view: there is no parent to supply layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, and attaching is done by hand below.
    // When attach is true, LayoutInflater returns the parent, so this keeps inflate returning the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAllow;
      // btnAllow is checked before frAds, so when both are missing the error names btnAllow.
      TextView btnAllow = ViewFinder.findChildView(id, rootView);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewFinder.findChildView(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, btnAllow, frAds);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
