/*
 * Binds activity_welcome. bind resolves the ivClose and frAds children through ViewFinder and
 * stores them with the LinearLayout root. The inflate overloads all end in bind, so every binding
 * has passed the same presence checks. The first child whose lookup returns null is named in the
 * NullPointerException.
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

/** Binding for activity_welcome. */
public final class ActivityWelcomeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView despite its name, so the view with id ivClose in the layout must be a
   * TextView subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Private, so every instance comes from bind after both children are confirmed non-null.
   */
  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull FrameLayout frAds) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.frAds = frAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so inflate returns the layout's own root; attaching happens
    // by hand afterwards.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // ivClose is checked before frAds, so a layout missing both reports ivClose.
      id = R.id.ivClose;
      TextView ivClose = ViewFinder.findChildView(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewFinder.findChildView(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityWelcomeBinding((LinearLayout) rootView, ivClose, frAds);
    }
    // This is reached only through a break, when id holds the resource that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
