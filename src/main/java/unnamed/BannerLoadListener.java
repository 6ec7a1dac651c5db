/*
 * Receives the result of the load started by BannerAdLoader and reports every outcome as step 4.
 * It then either retries through the controller or binds and renders the first ad.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final BannerAdLoader loader;

    BannerLoadListener(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int i, String s) {
        AdLog.log(i + s);
        // Here the SDK's own error code goes into the report as the result code, unlike the fixed
        // codes used on the other paths.
        AdEventReporter.getInstance().report(loader.activity, ApiConstants.REQUEST_STEP_4, ApiConstants.OPERATE_TYPE_1, loader.listener.adToken, i);
        loader.listener.retryLoad();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
        AdLog.log("[csj] onNativeExpressAdLoad");
        if (ad == null || ad.size() == 0) {
            AdEventReporter.getInstance().report(loader.activity, ApiConstants.REQUEST_STEP_4, ApiConstants.OPERATE_TYPE_1, loader.listener.adToken, 1005);
            loader.listener.retryLoad();
            return;
        }
        AdEventReporter.getInstance().report(loader.activity, ApiConstants.REQUEST_STEP_4, ApiConstants.OPERATE_TYPE_1, loader.listener.adToken, 1004);
        // Only the first ad is used and any others are ignored. Listeners are bound before render
        // so the render callbacks reach BannerInteractionListener.
        TTNativeExpressAd expressAd = ad.get(0);
        loader.bindExpressAd(expressAd);
        expressAd.render();
    }
}
