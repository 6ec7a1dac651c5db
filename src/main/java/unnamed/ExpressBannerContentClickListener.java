/*
 * Passes a tap on the banner's root view to the ad's click notification.
 */
package unnamed;

import android.view.View;

class ExpressBannerContentClickListener  implements View.OnClickListener {

    final ExpressBannerAd owner;

    ExpressBannerContentClickListener(ExpressBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClicked();
    }
}
