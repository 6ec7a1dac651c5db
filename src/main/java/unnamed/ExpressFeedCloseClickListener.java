package unnamed;

import android.view.View;

class ExpressFeedCloseClickListener implements View.OnClickListener {

    final ExpressFeedAd owner;

    ExpressFeedCloseClickListener(ExpressFeedAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Notifies the listener, then detaches the ad view from its parent.
        owner.notifyClosed();
    }
}
