/*
 * Turns unified interstitial SDK events into reports and calls on the loader's callback. On
 * receipt it wraps the loader's interstitialAd in an InterstitialAdWrapper and passes it to
 * onAdLoaded, so the loader must set that field before loadAD can trigger this. A failed load is
 * reported with the SDK's error code and sent to retry. Exposure, click and close are forwarded.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

class InterstitialListener implements UnifiedInterstitialADListener {
    final InterstitialAdLoader loader;

    InterstitialListener(InterstitialAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onADReceive() {
        AdEventReporter.getInstance().report(loader.activity, 4, 2, loader.callback.adToken, 1009);
        // The ad is taken from the loader because onADReceive carries no argument.
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(loader.activity, loader.interstitialAd);
        loader.callback.onAdLoaded(wrapper);
    }

    @Override
    public void onNoAD(AdError adError) {
        AdLog.log(adError.getErrorCode() + adError.getErrorMsg());
        AdEventReporter.getInstance().report(loader.activity, 4, 2, loader.callback.adToken, adError.getErrorCode());
        loader.callback.retry();
    }

    @Override
    public void onADOpened() {
        AdLog.log("[gdt] onADOpened");
    }

    @Override
    public void onADExposure() {
        AdEventReporter.getInstance().report(loader.activity, 5, 2, loader.callback.adToken, 1023);
        loader.callback.onAdShow();
    }

    @Override
    public void onADClicked() {
        AdEventReporter.getInstance().report(loader.activity, 6, 2, loader.callback.adToken, 1024);
        loader.callback.onAdClick();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        loader.callback.onAdClose();
    }

    @Override
    public void onVideoCached() {
    }
}
