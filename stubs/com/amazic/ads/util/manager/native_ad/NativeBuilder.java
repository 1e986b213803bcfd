// Plain stand-in for the Amazic ad library's native-ad builder: keeps the slot, its layouts and
// ad ids; no ad is loaded.
package com.amazic.ads.util.manager.native_ad;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeBuilder {
    public final Context context;
    public final FrameLayout adPlace;
    public final int shimmerLayout;
    public final int nativeLayout;
    public final int nativeLayoutAlt;
    public List<String> listIdAd = new ArrayList<>();

    public NativeBuilder(Context context, FrameLayout adPlace, int shimmerLayout, int nativeLayout, int nativeLayoutAlt) {
        this.context = context;
        this.adPlace = adPlace;
        this.shimmerLayout = shimmerLayout;
        this.nativeLayout = nativeLayout;
        this.nativeLayoutAlt = nativeLayoutAlt;
    }

    public void setListIdAd(List<String> listIdAd) {
        this.listIdAd = listIdAd;
    }
}
