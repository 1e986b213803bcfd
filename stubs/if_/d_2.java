// Plain stand-in for the SCAR adapter's interstitial load callback: on load it keeps the ad and
// tells the stored listener and the Unity handler; on failure it tells the Unity handler.
package if_;

import app.ads.InterstitialLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class d_2 extends InterstitialAdLoadCallback {
    private final InterstitialLoadCallback owner;

    public d_2(Object owner, int role) {
        this.owner = (InterstitialLoadCallback) owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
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
