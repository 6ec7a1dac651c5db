/*
 * Requests one reward video for a slot config and reports the outcome to RewardCallback. loadAd
 * initialises the SDK, builds the slot and registers this object as the load listener. The SDK
 * answers through onError or onRewardVideoAdLoad. On success the raw ad is wrapped in
 * RewardVideoAdWrapper and given a RewardInteractionListener built from this loader before the
 * callback sees it.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads one reward video through the TT SDK and forwards load results to the RewardCallback. It is
 * the SDK's load listener, and its fields are read by RewardInteractionListener.
 */
public class CsjRewardVideoLoader implements TTAdNative.RewardVideoAdListener {
    Activity activity;
    RewardCallback cb;
    /**
     * Supplies appId for SDK init and codeId for the slot.
     */
    private AdConfig config;

    public CsjRewardVideoLoader(Activity activity, RewardCallback rewardAdUnit, AdConfig config) {
        this.activity = activity;
        this.cb = rewardAdUnit;
        this.config = config;
    }

    /**
     * Any failure during SDK init or request setup reaches the catch. It is logged, reported and
     * turned into onLoadFailed, so the caller always gets exactly one outcome from the synchronous
     * part.
     */
    public void loadAd() {
        try {
            // init runs on every load, with the application context. getManager on the next line
            // depends on it having run.
            TtAdSdkHelper.init(activity.getApplicationContext(), config.appId);
            TTAdManager ttAdManager = TtAdSdkHelper.getManager();
            TTAdNative adNative = ttAdManager.createAdNative(activity);
            // The slot asks for a single ad. Reward name, amount, accepted express size,
            // orientation, media extra and user id are fixed here; only codeId comes from config.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setRewardName("coin")
                    .setRewardAmount(1)
                    .setExpressViewAcceptedSize(500, 500)
                    .setOrientation(1)
                    .setMediaExtra("media_extra")
                    .setUserID("user123")
                    .build();
            // The request is reported before loadRewardVideoAd, so a request event is logged even
            // when the SDK fails at once.
            AdEventReporter.getInstance().report(activity, 3, 1, cb.adToken, 1003);
            adNative.loadRewardVideoAd(adSlot, this);
        } catch (Throwable e) {
            AdLog.logException(e);
            AdEventReporter.getInstance().report(activity, 4, 1, cb.adToken, 1006);
            cb.onLoadFailed();
        }
    }

    @Override
    public void onError(int i, String s) {
        // Code and message are logged with no separator.
        AdLog.log(i + s);
        // The SDK's own error code is reported in place of a fixed code.
        AdEventReporter.getInstance().report(activity, 4, 1, cb.adToken, i);
        // Every SDK error ends this attempt. No retry happens in this class.
        cb.onLoadFailed();
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdEventReporter.getInstance().report(activity, 4, 1, cb.adToken, 1004);
        RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper(activity, ad);
        // The interaction listener is set before the caller receives the ad, so a caller that
        // shows it at once still gets show, click and reward events.
        ad.setRewardAdInteractionListener(new RewardInteractionListener(this));
        // The callback gets the wrapper, not the raw ad.
        cb.onAdLoaded(wrapper);
    }

}
