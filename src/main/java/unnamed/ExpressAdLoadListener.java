/*
 * Receives the load result of ExpressAdLoader's interstitial express request and reports it. On
 * success it binds listeners to the first ad and starts rendering. An SDK error and an empty
 * result both end in the callback's retry.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final ExpressAdLoader owner;
    ExpressAdLoadListener(ExpressAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.log(code + message);
        AdEventReporter.getInstance().report(owner.activity, 4, 1, owner.callback.adToken, code);
        owner.callback.retry();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0) {
            AdEventReporter.getInstance().report(owner.activity, 4, 1, owner.callback.adToken, 1005);
            owner.callback.retry();
            return;
        }
        AdEventReporter.getInstance().report(owner.activity, 4, 1, owner.callback.adToken, 1004);
        // The slot asks for one ad, so only the first entry is used and any others are ignored.
        TTNativeExpressAd ad = ads.get(0);
        // 绑定ad
        owner.bindExpressAd(ad);
        // Rendering starts only after bindExpressAd has set the listener, so the render result
        // reaches ExpressAdInteractionForwarder.
        ad.render();
    }
}
