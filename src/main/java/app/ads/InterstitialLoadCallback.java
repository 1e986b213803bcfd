/*
 * Bundles the listener objects for an interstitial load with the two handlers it was built for.
 * ScarAdHandlerBase.loadAd passes onLoadSuccess to InterstitialAd.load for handlers of type 0.
 */
package app.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialLoadCallback extends if_.b_2 {
    public final if_.d_2 onLoadSuccess = new if_.d_2(
            this,1);
    public final g6.b_2 onLoadFailure = new g6.b_2(this,4);

    public final ScarInterstitialAdHandler handler;
    public final ScarAdHandler adHandler;

    public InterstitialLoadCallback(
            ScarInterstitialAdHandler scarInterstitialAdHandler, ScarAdHandler scarAdHandler) {
        super(1);
        this.handler = scarInterstitialAdHandler;
        this.adHandler = scarAdHandler;
    }

}
