/*
 * Binds dialog_bottom_sheet, which has no required children. bind only checks the root for null
 * and casts it to FrameLayout, and the inflate overloads pass their freshly built tree to bind.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

/** Binding for dialog_bottom_sheet. */
public final class DialogBottomSheetBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the root is stored; there are no child fields to check.
   */
  private DialogBottomSheetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the layout root; the manual addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBinding bind(@NonNull View rootView) {
    // An explicit guard despite @NonNull: a null root fails with a NullPointerException whose
    // message is "rootView", rather than with a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root of another class fails here with ClassCastException.
    return new DialogBottomSheetBinding((FrameLayout) rootView);
  }
}
