/*
 * Forwards express-ad callbacks for a banner. Show and click events are reported and passed to the
 * controller, a failed render triggers the controller's retry, and a successful render places the
 * rendered view in the container.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final BannerAdLoader loader;

    BannerInteractionListener(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClicked(View view, int i) {
        AdEventReporter.getInstance().report(loader.activity, ApiConstants.REQUEST_STEP_6, ApiConstants.OPERATE_TYPE_1, loader.listener.adToken, ApiConstants.RESULT_CODE_1021);
        loader.listener.onAdClickedCallback();
    }

    @Override
    public void onAdShow(View view, int i) {
        AdEventReporter.getInstance().report(loader.activity, ApiConstants.REQUEST_STEP_5, ApiConstants.OPERATE_TYPE_1, loader.listener.adToken, ApiConstants.RESULT_CODE_1020);
        loader.listener.onAdShowCallback();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        AdLog.log("[csj] " + s + i);
        loader.listener.retryLoad();
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // Existing views are removed first so the container holds only the newly rendered banner.
        // It is also made visible in case an earlier state hid it.
        loader.container.removeAllViews();
        loader.container.setVisibility(View.VISIBLE);
        loader.container.addView(view);
    }
}
