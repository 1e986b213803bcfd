// Plain stand-in for the SCAR adapter's rewarded load callback: on load it keeps the ad and tells
// the stored listener and the Unity handler; on failure it tells the Unity handler.
package df;

import app.ads.RewardedLoadCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class f_2 extends RewardedAdLoadCallback {
    private final RewardedLoadCallback owner;

    public f_2(Object owner, int role) {
        this.owner = (RewardedLoadCallback) owner;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        owner.adHandler.adObject = ad;
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
        owner.handler.onEvent("loaded");
    }

    @Override
    public void onAdFailedToLoad(String message) {
        owner.handler.onEvent("failed: " + message);
    }
}
