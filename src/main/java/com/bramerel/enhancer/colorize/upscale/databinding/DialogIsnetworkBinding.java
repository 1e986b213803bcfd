/*
 * Binds the dialog_isnetwork layout: a LinearLayout root with one required TextView, ivOk. Both
 * inflate overloads pass the inflated root to bind, which returns the binding or throws naming the
 * missing id.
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

public final class DialogIsnetworkBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivOk;

  private DialogIsnetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView ivOk) {
    this.rootView = rootView;
    this.ivOk = ivOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIsnetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIsnetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent giving only layout params. A true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_isnetwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIsnetworkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // With a single lookup, iv_ok is the only id this error can ever report.
    missingId: {
      id = R.id.iv_ok;
      TextView ivOk = ViewFinder.findChildView(id, rootView);
      if (ivOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogIsnetworkBinding((LinearLayout) rootView, ivOk);
    }
    // Reached only through the break. getResourceName turns the numeric id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
