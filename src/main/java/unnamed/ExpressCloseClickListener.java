/*
 * Forwards any click on the view it is attached to into the owning NativeExpressAdView's close
 * notification.
 */
package unnamed;

import android.view.View;

class ExpressCloseClickListener implements View.OnClickListener {
    final NativeExpressAdView owner;

    ExpressCloseClickListener(NativeExpressAdView ad) {
        owner = ad;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClosed();
    }
}
