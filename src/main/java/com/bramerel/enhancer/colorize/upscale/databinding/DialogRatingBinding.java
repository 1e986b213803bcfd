/*
 * Binds dialog_rating. bind looks up the rating bar, the rate and later buttons, and the
 * ivContback image in that order. It stops at the first lookup that returns null and throws a
 * NullPointerException with that id's resource name. Otherwise the four children and the
 * LinearLayout root go to a private constructor that only stores them. btnLater must be an
 * AppCompatButton and btnRate a TextView, as the typed locals require.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for dialog_rating. */
public final class DialogRatingBinding implements ViewBinding {

  /**
   * This is the LinearLayout root that callers place into the dialog through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rtb;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final AppCompatButton btnLater;

  @NonNull
  public final ImageView ivContback;

  /**
   * Reached only from bind, after each of the four children was found non-null.
   */
  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rtb, @NonNull TextView btnRate, @NonNull AppCompatButton btnLater, @NonNull ImageView ivContback) {
    this.rootView = rootView;
    this.rtb = rtb;
    this.btnRate = btnRate;
    this.btnLater = btnLater;
    this.ivContback = ivContback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The rating bar is checked first, so its absence is reported ahead of any missing button.
      id = R.id.rtb;
      RatingBar rtb = ViewFinder.findChildView(id, rootView);
      if (rtb == null) {
        break missingId;
      }

      id = R.id.btnRate;
      TextView btnRate = ViewFinder.findChildView(id, rootView);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnLater;
      // The typed local makes the view with this id an AppCompatButton; otherwise the assignment
      // fails with ClassCastException.
      AppCompatButton btnLater = ViewFinder.findChildView(id, rootView);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.ivContback;
      ImageView ivContback = ViewFinder.findChildView(id, rootView);
      if (ivContback == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded.
      return new DialogRatingBinding((LinearLayout) rootView, rtb, btnRate, btnLater, ivContback);
    }
    // id still holds the resource of the failed lookup, which getResourceName expands to
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
