package unnamed;

import android.view.View;

class ExpressFeedContentClickListener implements View.OnClickListener {

    final ExpressFeedAd owner;

    ExpressFeedContentClickListener(ExpressFeedAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A tap anywhere on the ad view runs the click path and its report.
        owner.notifyClicked();
    }
}
