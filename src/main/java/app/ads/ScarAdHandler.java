/*
 * Chooses interstitial or rewarded behaviour by which constructor is used. Each constructor fixes
 * adType and builds the matching load callback, which the base class's loadAd and the show method
 * here later cast back to that concrete type. Showing uses the loaded ad object when there is one
 * and otherwise reports an error for the request.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarAdHandler extends ScarAdHandlerBase {

    /**
     * Holds 0 for interstitial and 1 for rewarded. The constructor sets it once, and loadAd and a
     * read it to pick the cast and the SDK call.
     */
    public final int adType;

    public ScarAdHandler(
            Context context,
            kf.a_2 adRequestFactory,
            af.c_2 request,
            com.unity3d.scar.adapter.common.c_2 errorHandler,
            ScarInterstitialAdHandler scarInterstitialAdHandler) {

        super(context, request, adRequestFactory, errorHandler);
        this.adType = 0;
        adLoadCallback = new InterstitialLoadCallback(scarInterstitialAdHandler, this);
    }

    public ScarAdHandler(
            Context context,
            kf.a_2 adRequestFactory,
            af.c_2 request,
            com.unity3d.scar.adapter.common.c_2 errorHandler,
            ScarRewardedAdHandler scarRewardedAdHandler) {
        super(context, request, adRequestFactory, errorHandler);
        this.adType = 1;
        adLoadCallback = new RewardedLoadCallback(scarRewardedAdHandler, this);
    }


    @Override
    public void a(Activity activity) {

        // Any adType other than 0 takes the rewarded branch, so the casts to RewardedAd and
        // RewardedLoadCallback assume the second constructor was used.
        switch (adType) {
            case 0: // interstitial
                if (adObject != null) {
                    ((InterstitialAd) adObject).show(activity);
                } else {
                    // When no ad is loaded, nothing is shown and the error built from request goes
                    // to errorHandler instead.
                    errorHandler.handleError(
                            com.unity3d.scar.adapter.common.a_2.a(request));
                }
                break;
            default: // reward
                if (adObject != null) {
                    ((RewardedAd) adObject)
                            .show(
                                    activity,
                                    ((RewardedLoadCallback) adLoadCallback).onRewardEarned);
                } else {
                    errorHandler.handleError(
                            com.unity3d.scar.adapter.common.a_2.a(request));
                }
                break;
        }
    }
}
