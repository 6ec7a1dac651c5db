/*
 * Sends a tap on the skip text to the owning splash ad's skip handling.
 */
package unnamed;

import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {
    final SplashAdImpl owner;

    SplashSkipClickListener(SplashAdImpl ad) {
        owner = ad;
    }

    @Override
    public void onClick(View view) {
        owner.onSkip();
    }
}
