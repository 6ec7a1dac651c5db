/*
 * Passes a tap on the banner's close button to the ad's close notification.
 */
package unnamed;

import android.view.View;

class ExpressBannerCloseClickListener implements View.OnClickListener {

    final ExpressBannerAd owner;

    ExpressBannerCloseClickListener(ExpressBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClosed();
    }
}
