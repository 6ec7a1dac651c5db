/*
 * Forwards download events from an ad to whatever listener the reward-video activity currently
 * holds.
 */
package unnamed;

import com.bxm.sdk.ad.activity.BxmRewardVideoAdActivity;

import java.io.File;

public class RewardVideoDownloadAdapter implements DownloadListener {

   /**
    * The listener is looked up through this activity on every event rather than cached, so a
    * listener set later still receives events.
    */
   final BxmRewardVideoAdActivity activity;

   public RewardVideoDownloadAdapter(BxmRewardVideoAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDownloadStart() {
      // With no listener registered, the event is dropped. The same check guards each of the four
      // callbacks.
      if (BxmRewardVideoAdActivity.getDownloadListener(activity) != null) {
         BxmRewardVideoAdActivity.getDownloadListener(activity).onDownloadStart();
      }
   }

   @Override
   public void onDownloadFinish(File file) {
      if (BxmRewardVideoAdActivity.getDownloadListener(activity) != null) {
         BxmRewardVideoAdActivity.getDownloadListener(activity).onDownloadFinish(file);
      }
   }

   @Override
   public void onDownloadFailure(String message) {
      if (BxmRewardVideoAdActivity.getDownloadListener(activity) != null) {
         BxmRewardVideoAdActivity.getDownloadListener(activity).onDownloadFailure(message);
      }
   }

   @Override
   public void onDownloadProgress(long current, long total) {
      if (BxmRewardVideoAdActivity.getDownloadListener(activity) != null) {
         BxmRewardVideoAdActivity.getDownloadListener(activity).onDownloadProgress(current, total);
      }
   }
}
