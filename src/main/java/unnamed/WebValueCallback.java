/*
 * Receives a WebView evaluation result and hands it, cast to String, to handleResult.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.bxm.sdk.ad.activity.BxmWebActivity;

public class WebValueCallback implements ValueCallback {

   final BxmWebActivity activity;
   public WebValueCallback(BxmWebActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceiveValue(Object resultMsg) {
      // A null result passes the cast as null. Any non-String value throws ClassCastException
      // here.
      handleResult((String) resultMsg);
   }

   public void handleResult(String result) {
   }
}
