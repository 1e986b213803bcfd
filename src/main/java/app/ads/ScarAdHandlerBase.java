/*
 * Holds the state shared by an ad handler and starts loads. loadAd builds an ad request from
 * request.d and hands the caller's listener to the stored load callback. It then calls the Google
 * load method that matches the subclass's adType, using request.c as the ad unit id.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class ScarAdHandlerBase implements af.a_2 {
    public final af.c_2 request;
    public final Context context;
    public final com.unity3d.scar.adapter.common.c_2 errorHandler;
    /**
     * Holds the loaded ad, which ScarAdHandler.a reads and casts. While it is null, a reports an
     * error instead of showing anything.
     */
    public Object adObject;
    public if_.b_2 adLoadCallback;
    public final kf.a_2 adRequestFactory;

    public ScarAdHandlerBase(Context context, af.c_2 request, kf.a_2 adRequestFactory, com.unity3d.scar.adapter.common.c_2 errorHandler) {
        this.context = context;
        this.request = request;
        this.adRequestFactory = adRequestFactory;
        this.errorHandler = errorHandler;
    }

    public final void loadAd(af.b_2 adLoadCallback) {
        String zoneId = request.d;
        AdRequest adRequest = adRequestFactory.a(zoneId);
        this.adLoadCallback.a(adLoadCallback);
        // The concrete handler decides which ad type gets loaded
        ScarAdHandler handler = (ScarAdHandler) this;
        Context handlerContext = handler.context;
        af.c_2 handlerRequest = handler.request;
        switch (handler.adType) {
            case 0:
                // The load result arrives through onLoadSuccess on the callback that the
                // constructor created, not through the listener passed to loadAd.
                InterstitialAd.load(handlerContext, handlerRequest.c, adRequest, ((InterstitialLoadCallback) handler.adLoadCallback).onLoadSuccess);
                break;
            default:
                RewardedAd.load(handlerContext, handlerRequest.c, adRequest, ((RewardedLoadCallback) handler.adLoadCallback).onLoadSuccess);
                break;
        }
    }

}
