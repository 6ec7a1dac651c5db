/*
 * Passes a tap on the video ad's root view to the ad's click notification.
 */
package unnamed;

import android.view.View;

class ExpressVideoContentClickListener implements View.OnClickListener {

    final ExpressVideoAd owner;

    ExpressVideoContentClickListener(ExpressVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClicked();
    }
}
