/*
 * Holds a loaded reward video and the activity to play it in, so the caller chooses when show
 * starts playback. Its tag always reads bxm_channel, and destroy does nothing.
 */
package unnamed;

import android.app.Activity;

public class RewardVideoChannel implements AdChannel {
    private RewardVideoAd rewardVideoAd;
    private Activity activity;

    public RewardVideoChannel(RewardVideoAd rewardVideoAd, Activity activity) {
        this.rewardVideoAd = rewardVideoAd;
        this.activity = activity;
    }

    @Override
    public void show() {
        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }

    @Override
    public void destroy() {

    }
}
