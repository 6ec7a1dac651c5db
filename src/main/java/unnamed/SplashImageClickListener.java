/*
 * Sends a tap on the splash image to the owning ad's click handling.
 */
package unnamed;

import android.view.View;

class SplashImageClickListener implements View.OnClickListener {
    final SplashAdImpl owner;

    SplashImageClickListener(SplashAdImpl ad) {
        owner = ad;
    }

    @Override
    public void onClick(View view) {
        owner.onAdClick();
    }
}
