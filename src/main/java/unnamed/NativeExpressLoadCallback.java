/*
 * Passes the express ad list from a request to the loader, which decides between success and an
 * empty result. An error is logged, reported with 1013 and sent to the callback's onLoadError.
 */
package unnamed;

import java.util.List;

class NativeExpressLoadCallback implements AdNative.NativeExpressAdListener {
    final NativeExpressLoader loader;

    NativeExpressLoadCallback(NativeExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeExpressAdLoad(List<ExpressAd> ads) {
        loader.onNativeAdsLoaded(ads);
    }

    @Override
    public void onError(int code, String message) {
        AdLog.warn("[bxm] " + code + message);
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1013);
        loader.callback.onLoadError();
    }
}
