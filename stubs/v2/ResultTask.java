// Plain stand-in for the SCAR adapter's reward listener: tells the Unity rewarded handler.
package v2;

import app.ads.RewardedLoadCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class ResultTask implements OnUserEarnedRewardListener {
    private final RewardedLoadCallback owner;

    public ResultTask(Object owner, int role) {
        this.owner = (RewardedLoadCallback) owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        owner.handler.onEvent("reward " + reward.getAmount() + " " + reward.getType());
    }
}
