/*
 * Maps monitor-view events for a video ad: a show event becomes the show notification, release
 * cancels the download and releases the players, and focus changes are ignored.
 */
package unnamed;

import android.view.View;

import com.bxm.sdk.ad.advance.BxmEmptyView;

class ExpressVideoEmptyViewListener implements BxmEmptyView.ViewMonitorListener {

    final ExpressVideoAd owner;

    ExpressVideoEmptyViewListener(ExpressVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onViewShow(View view) {
        owner.notifyShown();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onViewRelease() {
        owner.cancelDownload();
    }
}
