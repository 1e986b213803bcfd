/*
 * Binds the item_contrain_fillter layout: a LinearLayout root holding a nested LinearLayout
 * bgFilter, a RoundedImageView preview and a TextView label. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves the three children by id and returns a binding
 * holding them, or throws naming the first one it could not find.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class ItemContrainFillterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child view found by id, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout bgFilter;

  @NonNull
  public final RoundedImageView imageFilterPreview;

  @NonNull
  public final TextView tvFilterPreview;

  private ItemContrainFillterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgFilter,
      @NonNull RoundedImageView imageFilterPreview, @NonNull TextView tvFilterPreview) {
    this.rootView = rootView;
    this.bgFilter = bgFilter;
    this.imageFilterPreview = imageFilterPreview;
    this.tvFilterPreview = tvFilterPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContrainFillterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContrainFillterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. When attachToParent
    // is true the view is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_contrain_fillter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContrainFillterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checks run as bg_filter, imageFilterPreview, tvFilterPreview. If the first two exist but
    // tvFilterPreview does not, id holds R.id.tvFilterPreview at the break, and the found views
    // are discarded.
    missingId: {
      id = R.id.bg_filter;
      LinearLayout bgFilter = ViewFinder.findChildView(id, rootView);
      if (bgFilter == null) {
        break missingId;
      }

      id = R.id.imageFilterPreview;
      RoundedImageView imageFilterPreview = ViewFinder.findChildView(id, rootView);
      if (imageFilterPreview == null) {
        break missingId;
      }

      id = R.id.tvFilterPreview;
      TextView tvFilterPreview = ViewFinder.findChildView(id, rootView);
      if (tvFilterPreview == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ItemContrainFillterBinding((LinearLayout) rootView, bgFilter, imageFilterPreview,
          tvFilterPreview);
    }
    // Only reached through a break. getResourceName maps the int id to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
