/*
 * Relays visibility events from a BxmEmptyView to its SplashAdImpl: a shown view starts onShow, a
 * released view stops any download, and focus changes are ignored.
 */
package unnamed;

import android.view.View;

import com.bxm.sdk.ad.advance.BxmEmptyView;

class SplashEmptyViewListener implements BxmEmptyView.ViewMonitorListener {
    final SplashAdImpl owner;

    SplashEmptyViewListener(SplashAdImpl ad) {
        owner = ad;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onViewRelease() {
        owner.stopDownload();
    }

    @Override
    public void onViewShow(View view) {
        owner.onShow();
    }

}
