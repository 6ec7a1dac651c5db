/*
 * Requests one 300x300 interstitial express ad for an AdConfig's app and code ids and routes the
 * outcome to a BdAdvanceAd. loadExpressAd initializes the SDK helper and sends the request with an
 * ExpressAdLoadListener. That listener calls bindExpressAd on the first ad before rendering it.
 * ExpressAdInteractionForwarder then reports show and click and, after a successful render,
 * delivers a wrapper. The callback and activity fields are package-visible because these listeners
 * read them.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 插屏模板广告加载器，负责处理广告加载（包括请求、回调等）
 */
public class ExpressAdLoader {
    /**
     * Shared with the listeners, which read its adToken for reports and call retry, onAdLoaded and
     * the event methods.
     */
    BdAdvanceAd callback;
    Activity activity;
    private AdConfig config;

    public ExpressAdLoader(Activity activity, BdAdvanceAd callback, AdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    /**
     * 加载广告
     */
    public void loadExpressAd() {
        try {
            // Init runs on every load with the application context, while the ad native below is
            // created from the Activity.
            TtAdSdkHelper.init(activity.getApplicationContext(), config.appId);
            TTAdNative adNative = TtAdSdkHelper.getManager().createAdNative(activity);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.codeId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(300, 300)
                    .build();
            AdEventReporter.getInstance().report(activity, 3, 1, callback.adToken, 1003);
            adNative.loadInteractionExpressAd(adSlot, new ExpressAdLoadListener(this));
        } catch (Throwable t) {
            // Any Throwable during setup, including SDK init, is reported and routed to retry, the
            // same path as an SDK load error.
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1006);
            callback.retry();
        }
    }

    /**
     * 绑定交互监听，交互类型为下载（4）时另设下载监听。
     */
    final void bindExpressAd(TTNativeExpressAd ad) {
        // Each ad gets its own forwarder holding that ad, so onRenderSuccess wraps exactly the ad
        // that rendered.
        ad.setExpressInteractionListener(new ExpressAdInteractionForwarder(this, ad));
        // Only the download type gets a download listener; other types get none.
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                ad.setDownloadListener(new ExpressAppDownloadListener(this));
                break;
        }
    }
}
