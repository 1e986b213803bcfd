/*
 * Binds activity_select_tablayout. bind looks up seven children by id into an array, in one fixed
 * order. The private constructor then unpacks that array by index into typed fields, casting where
 * the field is not a plain View. The order of the ids array and the constructor's indices must
 * stay matched. The first child whose lookup returns null aborts binding with a
 * NullPointerException naming it.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

/** Binding for activity_select_tablayout: the two tabs, their overlay, the pager and the banner slot. */
public final class ActivitySelectTablayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgBackGroud;

  @NonNull
  public final View include;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final RelativeLayout layoutTool;

  @NonNull
  public final TextView tvFillter;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * views must hold exactly the seven results of bind, in the order of its ids array: index 2
   * becomes layoutFilter, index 6 becomes viewPager, and so on. If the two orders drift apart, a
   * field gets the wrong child, or a cast fails with ClassCastException.
   */
  private ActivitySelectTablayoutBinding(@NonNull RelativeLayout rootView, View[] views) {
    this.rootView = rootView;
    this.bgBackGroud = views[0];
    this.include = views[1];
    this.layoutFilter = (RelativeLayout) views[2];
    this.layoutTool = (RelativeLayout) views[3];
    this.tvFillter = (TextView) views[4];
    this.tvTool = (TextView) views[5];
    this.viewPager = (ViewPager2) views[6];
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned root equal to the layout's own
    // RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.activity_select_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTablayoutBinding bind(@NonNull View rootView) {
    // Children are looked up in field order; the first missing one is named in the error.
    int[] ids = {R.id.bgBackGroud, R.id.include, R.id.layoutFilter, R.id.layoutTool, R.id.tvFillter,
        R.id.tvTool, R.id.viewPager};
    View[] views = new View[ids.length];
    // The loop stops at the first null. For example, tvTool is reported only when the five ids
    // before it all resolve.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewFinder.findChildView(ids[i], rootView);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root cast here and the casts in the constructor are the only type checks; a root that is
    // not a RelativeLayout fails with ClassCastException.
    return new ActivitySelectTablayoutBinding((RelativeLayout) rootView, views);
  }
}
