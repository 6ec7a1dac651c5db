/*
 * Passes a tap on the video ad's close button to its close notification, which also releases the
 * video players.
 */
package unnamed;

import android.view.View;

class ExpressVideoCloseClickListener implements View.OnClickListener {

    final ExpressVideoAd owner;

    ExpressVideoCloseClickListener(ExpressVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClosed();
    }
}
