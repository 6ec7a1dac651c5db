package unnamed;

import android.view.View;

import com.bxm.sdk.ad.advance.BxmEmptyView;

class ExpressFeedEmptyViewListener implements BxmEmptyView.ViewMonitorListener {

    final ExpressFeedAd owner;

    ExpressFeedEmptyViewListener(ExpressFeedAd owner) {
        this.owner = owner;
    }

    @Override
    public void onViewShow(View view) {
        // Each show reaches the listener; the impression is sent once.
        owner.notifyShown();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onViewRelease() {
        // Leaving the window cancels any download.
        owner.cancelDownload();
    }
}
