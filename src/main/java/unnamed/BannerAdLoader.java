/*
 * Loads one banner express ad through the openadsdk library into a container view, taking its
 * sizes and ad token from a BannerAdController. loadBannerAd initializes the SDK helper, builds a
 * slot and starts an asynchronous load, and the result arrives at BannerLoadListener. That
 * listener calls bindExpressAd before rendering. The interaction and dislike listeners read this
 * object's package-visible activity, listener and container fields. A failed load, an empty result
 * or a failed render reports where the path reports and then calls the controller's retryLoad.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerAdLoader {

    private AdConfig adConfig;
    Activity activity;
    BannerAdController listener;
    ViewGroup container;

    public BannerAdLoader(Activity activity, ViewGroup container, BannerAdController listener, AdConfig adConfig) {
        this.activity = activity;
        this.listener = listener;
        this.adConfig = adConfig;
        this.container = container;
    }

    public void loadBannerAd() {
        try {
            TtAdSdkHelper.init(activity.getApplicationContext(), adConfig.appId);
            TTAdNative adNative = TtAdSdkHelper.getManager().createAdNative(activity);
            // The slot requests a single ad with deep links supported, sized by the two
            // getExpected helpers below.
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(adConfig.codeId)
                    .setExpressViewAcceptedSize(getExpectedWidth(), getExpectedHeight())
                    .setSupportDeepLink(true).setAdCount(1).build();
            AdLog.log("[csj] loadBannerExpressAd");
            AdEventReporter.getInstance().report(activity, ApiConstants.REQUEST_STEP_3, ApiConstants.OPERATE_TYPE_1, listener.adToken, ApiConstants.RESULT_CODE_1003);
            adNative.loadBannerExpressAd(slot, new BannerLoadListener(this));
        } catch (Throwable e) {
            AdEventReporter.getInstance().report(activity, ApiConstants.REQUEST_STEP_4, ApiConstants.OPERATE_TYPE_1, listener.adToken, ApiConstants.RESULT_CODE_1006);
            listener.retryLoad();
        }
    }

    final void bindExpressAd(final TTNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.setExpressInteractionListener(new BannerInteractionListener(this));
        bindDislike(ttNativeExpressAd, false);
        // Only ads with the download interaction type get a download listener. All others return
        // after the interaction and dislike callbacks are set.
        if (ttNativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ttNativeExpressAd.setDownloadListener(new BannerDownloadListener(this));
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(activity, new BannerDislikeListener(this));
    }

    /**
     * A positive controller width wins, while zero or a negative value falls back to the full
     * screen width in pixels from ScreenUtils.getScreenSize.
     */
    private int getExpectedWidth() {
        int ret = this.listener.getCsjWidth();
        if (ret > 0) {
            return ret;
        } else {
            return ScreenUtils.getScreenSize(activity.getApplicationContext())[0];
        }
    }
    /**
     * Height has no screen fallback: a non-positive csj height defers to the controller's
     * getExpectedHeight.
     */
    private int getExpectedHeight() {
        int ret = this.listener.getCsjHeight();
        if (ret > 0) {
            return ret;
        }
        return this.listener.getExpectedHeight();
    }
}
