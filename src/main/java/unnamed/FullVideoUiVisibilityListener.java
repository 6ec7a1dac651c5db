/*
 * Re-hides the navigation bar and status bar each time the full-video screen loses full-screen
 * mode.
 */
package unnamed;

import android.view.View;

import com.bxm.sdk.ad.activity.BxmFullVideoAdActivity;

public class FullVideoUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

   final View view;
   final BxmFullVideoAdActivity activity;
   public FullVideoUiVisibilityListener(BxmFullVideoAdActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public void onSystemUiVisibilityChange(int i) {
      //适配虚拟按键
      if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
         view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
               | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
   }
}
