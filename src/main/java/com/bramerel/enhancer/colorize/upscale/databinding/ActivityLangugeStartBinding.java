/*
 * View binding for the language start screen, with a LinearLayout root, a language container and
 * an ad slot. inflate creates the root detached, adds it to the parent only on request, and hands
 * it to bind. bind requires both children and returns nothing partial. Lookup order is llLanguages
 * then frAds, so when both are missing only llLanguages appears in the NullPointerException.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_languge_start. */
public final class ActivityLangugeStartBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguages;

  @NonNull
  public final FrameLayout frAds;

  private ActivityLangugeStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLanguages, @NonNull FrameLayout frAds) {
    this.rootView = rootView;
    this.llLanguages = llLanguages;
    this.frAds = frAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLangugeStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLangugeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still applies the parent's layout parameters
    // to the root.
    View root = inflater.inflate(R.layout.activity_languge_start, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with none throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLangugeStartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llLanguages;
      LinearLayout llLanguages = ViewFinder.findChildView(id, rootView);
      if (llLanguages == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewFinder.findChildView(id, rootView);
      if (frAds == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityLangugeStartBinding((LinearLayout) rootView, llLanguages, frAds);
    }
    // Resolved through the root's resources, so the message carries the resource name rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
