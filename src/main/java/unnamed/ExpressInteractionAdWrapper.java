/*
 * Holds a rendered interstitial express ad together with the loader's Activity, which
 * ExpressAdInteractionForwarder passes in, so show can present it there; getSdkTag returns a fixed
 * channel string.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 插屏模板广告的包装类，展示时使用创建时传入的Activity。
 */
public class ExpressInteractionAdWrapper implements AdChannel {
    private Activity activity;
    private TTNativeExpressAd ad;

    public ExpressInteractionAdWrapper(Activity activity, TTNativeExpressAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void show() {
        ad.showInteractionExpressAd(activity);
    }

    @Override
    public String getSdkTag() {
        return "csj_channel";
    }

    @Override
    public void destroy() {

    }
}
