// Plain stand-in for Google Mobile Ads' rewarded ad: load records the ad unit and answers that no
// ad was loaded; nothing reaches the network and nothing is shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.ArrayList;
import java.util.List;

public abstract class RewardedAd {
    public static final List<String> loads = new ArrayList<>();

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        loads.add(adUnitId);
        // The load fails at once on the caller's thread, whereas Google Mobile Ads reports the
        // load result later.
        callback.onAdFailedToLoad("no ad for " + adUnitId);
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
