/*
 * Forwards download events from an ad to whatever listener the full-video activity currently
 * holds.
 */
package unnamed;

import com.bxm.sdk.ad.activity.BxmFullVideoAdActivity;

import java.io.File;

public class FullVideoDownloadAdapter implements DownloadListener {

   /**
    * The listener is looked up through this activity on every event rather than cached, so a
    * listener set later still receives events.
    */
   final BxmFullVideoAdActivity activity;

   public FullVideoDownloadAdapter(BxmFullVideoAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDownloadStart() {
      // With no listener registered, the event is dropped. The same check guards each of the four
      // callbacks.
      if (BxmFullVideoAdActivity.getDownloadListener(activity) != null) {
         BxmFullVideoAdActivity.getDownloadListener(activity).onDownloadStart();
      }
   }

   @Override
   public void onDownloadFinish(File file) {
      if (BxmFullVideoAdActivity.getDownloadListener(activity) != null) {
         BxmFullVideoAdActivity.getDownloadListener(activity).onDownloadFinish(file);
      }
   }

   @Override
   public void onDownloadFailure(String message) {
      if (BxmFullVideoAdActivity.getDownloadListener(activity) != null) {
         BxmFullVideoAdActivity.getDownloadListener(activity).onDownloadFailure(message);
      }
   }

   @Override
   public void onDownloadProgress(long current, long total) {
      if (BxmFullVideoAdActivity.getDownloadListener(activity) != null) {
         BxmFullVideoAdActivity.getDownloadListener(activity).onDownloadProgress(current, total);
      }
   }
}
