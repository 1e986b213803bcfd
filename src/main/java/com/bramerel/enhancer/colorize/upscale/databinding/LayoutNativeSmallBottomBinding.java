/*
 * Wraps the layout_native_small_bottom layout and gives typed access to its root NativeAdView and
 * six child views, with no MediaView field. Both inflate overloads pass the new root to bind,
 * which looks up the children by id one after another and builds the binding only after all six
 * are found. The first missing child ends the lookup with a NullPointerException naming its
 * resource.
 */
package com.bramerel.enhancer.colorize.upscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class LayoutNativeSmallBottomBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RelativeLayout adUnitContent;

  private LayoutNativeSmallBottomBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull RelativeLayout adUnitContent) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adUnitContent = adUnitContent;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSmallBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSmallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_small_bottom, parent, false);
    // Here parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSmallBottomBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if that view is missing.
    int id;
    // A break skips the return and goes to the throw, with id holding the id of the view that was
    // not found. Example: if ad_headline is missing, the four views before it are found, id equals
    // R.id.ad_headline, and ad_unit_content is not checked.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewFinder.findChildView(id, rootView);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewFinder.findChildView(id, rootView);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewFinder.findChildView(id, rootView);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewFinder.findChildView(id, rootView);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewFinder.findChildView(id, rootView);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewFinder.findChildView(id, rootView);
      if (adUnitContent == null) {
        break missingId;
      }

      // The cast needs a NativeAdView root; any other root throws ClassCastException.
      return new LayoutNativeSmallBottomBinding((NativeAdView) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adUnitContent);
    }
    // Runs only after a break and turns the int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
