/*
 * Forwards any click on the view it is attached to into the owning ExpressTemplateAd's close
 * notification.
 */
package unnamed;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ExpressTemplateAd owner;

    CloseClickListener(ExpressTemplateAd ad) {
        owner = ad;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClosed();
    }
}
