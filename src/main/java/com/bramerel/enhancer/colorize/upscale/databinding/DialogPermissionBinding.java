/*
 * Binds the dialog_permission layout: a ConstraintLayout root with one required TextView, txtGo.
 * Both inflate overloads feed the inflated root to bind, which either wraps it or throws naming
 * the id it failed to find.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class DialogPermissionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtGo;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtGo) {
    this.rootView = rootView;
    this.txtGo = txtGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation. Attaching is done separately when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Only one view is looked up, so txtGo is the sole id that can appear in the error.
    missingId: {
      id = R.id.txtGo;
      TextView txtGo = ViewFinder.findChildView(id, rootView);
      if (txtGo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, txtGo);
    }
    // Only reached via the break. getResourceName gives the package:type/entry form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
