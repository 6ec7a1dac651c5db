/*
 * Requests one full-screen video ad for an AdConfig and delivers it to a FullVideoAd callback as a
 * FullScreenAdWrapper. loadAd initializes the SDK helper, builds a slot for one ad and passes this
 * object as the listener. When the ad loads, a FullScreenAdInteractionForwarder is attached; it
 * reads the package-visible callback and activity fields.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdLoader implements TTAdNative.FullScreenVideoAdListener {
    FullVideoAd callback;
    Activity activity;
    private AdConfig config;

    public FullScreenAdLoader(Activity activity, FullVideoAd callback, AdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    /**
     * 加载全屏视频广告
     */
    public void loadAd() {
        try {
            TtAdSdkHelper.init(activity.getApplicationContext(), config.appId);
            TTAdNative adNative = TtAdSdkHelper.getManager().createAdNative(activity);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.codeId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setOrientation(1)
                    .build();
            AdEventReporter.getInstance().report(activity, 3, 1, callback.adToken, 1003);
            adNative.loadFullScreenVideoAd(adSlot, this);
        } catch (Throwable t) {
            // A setup failure goes to retryLoad, while an SDK error goes to onLoadFailed.
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1006);
            callback.retryLoad();
        }
    }

    @Override
    public void onError(int code, String message) {
        AdLog.log(code + message);
        AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, code);
        callback.onLoadFailed();
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // The callback receives the ad from this load callback; onFullScreenVideoCached below
        // takes no action.
        AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1004);
        // The interaction listener is attached before the wrapper is delivered, so events from
        // show reach the callback.
        ad.setFullScreenVideoAdInteractionListener(new FullScreenAdInteractionForwarder(this));
        callback.onAdLoaded(new FullScreenAdWrapper(activity, ad));
    }

    @Override
    public void onFullScreenVideoCached() {

    }
}
