/*
 * Relays visibility events from a BxmEmptyView to the owning ExpressTemplateAd: a shown view
 * triggers notifyShown, a released view cancels any download, and focus changes are ignored.
 */
package unnamed;

import android.view.View;

import com.bxm.sdk.ad.advance.BxmEmptyView;

class EmptyViewListener implements BxmEmptyView.ViewMonitorListener {
    final ExpressTemplateAd owner;

    EmptyViewListener(ExpressTemplateAd ad) {
        owner = ad;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onViewRelease() {
        owner.cancelDownload();
    }

    @Override
    public void onViewShow(View view) {
        owner.notifyShown();
    }

}
