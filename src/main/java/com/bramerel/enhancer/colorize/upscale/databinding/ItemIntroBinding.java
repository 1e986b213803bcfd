/*
 * Binds item_intro. bind resolves ivIntro, tvTitle and tvContent in that order and passes them
 * with the LinearLayout root to a private constructor that only stores them. All inflate paths end
 * in bind, so a returned binding always holds three non-null children. A lookup that returns null
 * throws a NullPointerException with that id's resource name.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for item_intro. */
public final class ItemIntroBinding implements ViewBinding {

  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * This is called only by bind, once all three children are known non-null.
   */
  private ItemIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntro, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's own layout params are not resolved against a parent at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so inflate returns the item's root rather than the parent; attaching
    // happens afterwards only on request.
    View root = inflater.inflate(R.layout.item_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The image is checked first, so a layout missing all three children reports ivIntro.
      id = R.id.ivIntro;
      ImageView ivIntro = ViewFinder.findChildView(id, rootView);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewFinder.findChildView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element, or it fails with ClassCastException.
      return new ItemIntroBinding((LinearLayout) rootView, ivIntro, tvTitle, tvContent);
    }
    // id keeps the resource of the lookup that returned null, and getResourceName expands it to
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
