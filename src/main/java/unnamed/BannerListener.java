/*
 * Receives banner events from the unified banner SDK and turns each into a report to
 * AdEventReporter, plus a call on the loader's callback where one applies. A failed load is
 * reported with the SDK's own error code and then handed to the callback's retryLoad. Received,
 * exposed and clicked events report fixed codes, and exposure and click are also passed on to the
 * callback.
 */
package unnamed;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

class BannerListener implements UnifiedBannerADListener {
    final GdtBannerLoader loader;

    BannerListener(GdtBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNoAD(AdError adError) {
        AdLog.log(adError.getErrorCode() + adError.getErrorMsg());
        AdEventReporter.getInstance().report(loader.activity, 4, 2, loader.callback.adToken, adError.getErrorCode());
        loader.callback.retryLoad();
    }

    @Override
    public void onADReceive() {
        // Receipt is only reported; nothing reaches the callback until the banner is exposed.
        AdEventReporter.getInstance().report(loader.activity, 4, 2, loader.callback.adToken, 1009);
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADExposure() {
        AdEventReporter.getInstance().report(loader.activity, 5, 2, loader.callback.adToken, 1023);
        loader.callback.onAdShowCallback();
    }

    @Override
    public void onADClicked() {
        AdEventReporter.getInstance().report(loader.activity, 6, 2, loader.callback.adToken, 1024);
        loader.callback.onAdClickedCallback();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADCloseOverlay() {
    }

    @Override
    public void onADClosed() {
    }
}
