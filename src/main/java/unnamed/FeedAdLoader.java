/*
 * Requests a batch of feed ads and hands them to a FeedAdCallback, which also supplies the image
 * size and ad count. loadAd initializes the SDK helper with the config's app id and sends the
 * request with this object as the listener. onFeedAdLoad wraps each returned ad in a FeedAdWrapper
 * that points back here, so the interaction forwarders can call notifyShown and notifyClicked,
 * which relay to the callback. Every failure path ends in onLoadFailed.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告加载器，负责处理广告加载（包括请求、回调等），
 * 此原生加载器可返回多个广告
 */
public class FeedAdLoader implements TTAdNative.FeedAdListener {
    private Activity activity;
    /**
     * Supplies the image size, ad count and adToken for the request, and receives every result.
     */
    private FeedAdCallback callback;
    private AdConfig config;

    public FeedAdLoader(Activity activity, FeedAdCallback callback, AdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        try {
            TtAdSdkHelper.init(activity.getApplicationContext(), config.appId);
            // Unlike the other loaders here, this one creates the ad native from the application
            // context rather than from the Activity.
            TTAdNative adNative = TtAdSdkHelper.getManager().createAdNative(activity.getApplicationContext());
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.codeId) //广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(callback.getImageWidth(), callback.getImageHeight())
                    .setAdCount(callback.getAdCount())
                    .build();
            AdEventReporter.getInstance().report(activity, 3, 1, callback.adToken, 1003);
            adNative.loadFeedAd(adSlot, this);
        } catch (Throwable t) {
            // Setup errors are reported and delivered through the same onLoadFailed used for SDK
            // errors.
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1006);
            callback.onLoadFailed();
        }
    }

    @Override
    public void onError(int code, String message) {
        AdLog.log(code + message);
        AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, code);
        callback.onLoadFailed();
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null or empty list counts as a failure, so onAdLoaded is never given an empty list.
        if (ads == null || ads.isEmpty()) {
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1005);
            callback.onLoadFailed();
        } else {
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1004);
            List<FeedAdItem> wrapperList = new ArrayList<>();
            // Wrapping keeps the SDK's order and size; three ads in produce three wrappers in the
            // same order.
            for (TTFeedAd ttAd : ads) {
                wrapperList.add(new FeedAdWrapper(ttAd, FeedAdLoader.this));
            }
            callback.onAdLoaded(wrapperList);
        }
    }

    /**
     * Called by the feed interaction forwarders; these relays report nothing to AdEventReporter
     * and only pass the event on.
     */
    public void notifyShown() {
        callback.onAdShow();
    }

    public void notifyClicked() {
        callback.onAdClick();
    }
}
