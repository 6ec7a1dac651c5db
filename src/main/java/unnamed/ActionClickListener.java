/*
 * Forwards any click on the view it is attached to into the owning ExpressTemplateAd's click
 * notification.
 */
package unnamed;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ExpressTemplateAd owner;

    ActionClickListener(ExpressTemplateAd ad) {
        owner = ad;
    }

    @Override
    public void onClick(View v) {
        owner.notifyClicked();
    }
}
