/*
 * Forwards any click on the view it is attached to into the owning NativeExpressAdView's click
 * notification.
 */
package unnamed;

import android.view.View;

class ExpressActionClickListener implements View.OnClickListener {
    final NativeExpressAdView owner;

    ExpressActionClickListener(NativeExpressAdView ad) {
        owner = ad;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClicked();
    }
}
