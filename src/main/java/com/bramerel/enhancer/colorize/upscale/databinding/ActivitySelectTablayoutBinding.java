package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.enhancer.colorize.upscale.R;

import binding.RequestThread;

import views.ViewFinder;

/** Binding for activity_select_tablayout: the tool and filter tabs and their pages (a minimal stand-in until area 4 writes it). */
public final class ActivitySelectTablayoutBinding implements RequestThread {

  @NonNull
  private final LinearLayout rootView;

  public final View bgBackGroud;
  public final RelativeLayout layoutTool;
  public final RelativeLayout layoutFilter;
  public final View include;
  public final ViewPager2 viewPager;
  public final TextView tvTool;
  public final TextView tvFillter;

  private ActivitySelectTablayoutBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    bgBackGroud = find(rootView, R.id.bg_back_groud);
    layoutTool = find(rootView, R.id.layout_tool);
    layoutFilter = find(rootView, R.id.layout_filter);
    include = find(rootView, R.id.include);
    viewPager = find(rootView, R.id.view_pager);
    tvTool = find(rootView, R.id.tv_tool);
    tvFillter = find(rootView, R.id.tv_fillter);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTablayoutBinding bind(@NonNull View rootView) {
    return new ActivitySelectTablayoutBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewFinder.findChildView(id, rootView);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
