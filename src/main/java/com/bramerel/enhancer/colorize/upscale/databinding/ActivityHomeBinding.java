/*
 * View binding for the home screen. bind fetches four required children one at a time inside a
 * labeled block, recording each id in a shared variable before its lookup. The first null lookup
 * breaks out of the block, and the code after it turns the last recorded id into the error
 * message. The block returns a binding only when all four are present, so the throw is reachable
 * only through a break.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_home: the function list. */
public final class ActivityHomeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTools;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHome,
      @NonNull TextView tvRate, @NonNull TextView tvSettings, @NonNull TextView tvTools) {
    this.rootView = rootView;
    this.rvHome = rvHome;
    this.tvRate = tvRate;
    this.tvSettings = tvSettings;
    this.tvTools = tvTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root joins the parent below only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.rv_home;
      RecyclerView rvHome = ViewFinder.findChildView(id, rootView);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewFinder.findChildView(id, rootView);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewFinder.findChildView(id, rootView);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTools;
      TextView tvTools = ViewFinder.findChildView(id, rootView);
      if (tvTools == null) {
        break missingId;
      }

      // The root must be a LinearLayout; anything else fails this cast even when all children
      // exist.
      return new ActivityHomeBinding((LinearLayout) rootView, rvHome, tvRate, tvSettings, tvTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
