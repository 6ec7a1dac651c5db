/*
 * Bridges reward-video ad events into the web page. Load success or failure sets the activity's
 * loaded flag and calls loadVideoBack with "1" or "-1". A close notifies onRewardBack only if a
 * load had succeeded.
 */
package unnamed;

import com.bxm.sdk.ad.activity.BxmWebActivity;

public class WebRewardAdListener implements AdCallback {

   final BxmWebActivity activity;

   public WebRewardAdListener(BxmWebActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAdLoad() {
      AdLog.log("Load RewardVideo Success");
      // The flag is set before the script runs, so page code reacting to loadVideoBack sees a
      // consistent state.
      BxmWebActivity.setRewardVideoLoaded(activity, true);
      BxmWebActivity.loadJavascript(activity, "javascript:loadVideoBack(\"1\")");
   }

   @Override
   public void onAdClicked() {

   }

   @Override
   public void onAdShow() {

   }

   @Override
   public void onAdFailed() {
      AdLog.log("Load RewardVideo Fail");
      BxmWebActivity.setRewardVideoLoaded(activity, false);
      BxmWebActivity.loadJavascript(activity, "javascript:loadVideoBack(\"-1\")");
   }

   @Override
   public void onAdClose() {
      AdLog.log("onRewardBack");
      // The flag is cleared after notifying, so a repeated close, or a close after a failed load,
      // triggers no second onRewardBack.
      if (BxmWebActivity.isRewardVideoLoaded(activity)) {
         BxmWebActivity.loadJavascript(activity, "javascript:onRewardBack()");
         BxmWebActivity.setRewardVideoLoaded(activity, false);
      }
   }

   @Override
   public void onReward() {

   }

   @Override
   public void onPlayCompleted() {

   }
}
