/*
 * Bundles the listener objects for a rewarded load with its two handlers. ScarAdHandlerBase.loadAd
 * passes onLoadSuccess to RewardedAd.load, and ScarAdHandler.a passes onRewardEarned to
 * RewardedAd.show as the reward listener.
 */
package app.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import df.f_2;

import v2.ResultTask;

public final class RewardedLoadCallback extends if_.b_2 {
    public final f_2 onLoadSuccess = new f_2(
            this, 3);

    public final ResultTask onRewardEarned = new ResultTask(
            this, 25);
    public final g6.b_2 onLoadFailure = new g6.b_2(this,5);
    public final ScarRewardedAdHandler handler;
    public final ScarAdHandler adHandler;

    public RewardedLoadCallback(
            ScarRewardedAdHandler scarRewardedAdHandler, ScarAdHandler scarAdHandler) {
        super(1);
        this.handler = scarRewardedAdHandler;
        this.adHandler = scarAdHandler;
    }

}
