/*
 * Binds activity_setting, whose only required child is llRate. The inflate overloads create the
 * tree, and bind checks that llRate is present before wrapping it with the LinearLayout root. A
 * missing llRate becomes a NullPointerException carrying its resource name.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llRate;

  /**
   * Private, so instances come only from bind, after the child has been checked for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView llRate) {
    this.rootView = rootView;
    this.llRate = llRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so that the returned view is the layout root. The
    // optional attach step follows.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // With a single child, the label block either returns the binding or falls through with id
      // still set to llRate.
      id = R.id.llRate;
      TextView llRate = ViewFinder.findChildView(id, rootView);
      if (llRate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; anything else fails here
      // with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, llRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
