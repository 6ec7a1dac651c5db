/*
 * Holds a loaded reward video ad and the Activity it was built with; show presents it there
 * through showRewardVideoAd, and getSdkTag returns the shared channel string.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频广告的包装类，展示时使用创建时传入的Activity。
 */
public class RewardVideoAdWrapper implements AdChannel {
    private Activity activity;
    private TTRewardVideoAd ad;

    public RewardVideoAdWrapper(Activity activity, TTRewardVideoAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void show() {
        ad.showRewardVideoAd(activity);
    }

    @Override
    public String getSdkTag() {
        return "csj_channel";
    }

    @Override
    public void destroy() {

    }
}
