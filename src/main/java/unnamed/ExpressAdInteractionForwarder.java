/*
 * Listens to a loaded interstitial express ad on behalf of ExpressAdLoader. Show and click events
 * are reported to AdEventReporter, then dismiss, click, show and render results are passed to the
 * loader's BdAdvanceAd. The ad is kept so that a successful render can wrap it for display.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressAdInteractionForwarder implements TTNativeExpressAd.AdInteractionListener {
    final ExpressAdLoader owner;
    final TTNativeExpressAd ad;
    ExpressAdInteractionForwarder(ExpressAdLoader owner, TTNativeExpressAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdDismiss() {
        owner.callback.onAdClose();
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdEventReporter.getInstance().report(owner.activity, 6, 1, owner.callback.adToken, 1021);
        owner.callback.onAdClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        AdEventReporter.getInstance().report(owner.activity, 5, 1, owner.callback.adToken, 1020);
        owner.callback.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdLog.log("[csj] " + msg + code);
        // A render failure is logged and sent to retry, the same path as a failed load, so the
        // caller never receives an ad that failed to render.
        owner.callback.retry();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The caller receives a showable wrapper only after rendering succeeds; it shows on the
        // loader's Activity.
        owner.callback.onAdLoaded(new ExpressInteractionAdWrapper(owner.activity, ad));
    }
}
