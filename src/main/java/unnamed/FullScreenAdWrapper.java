/*
 * Built by FullScreenAdLoader once its ad has loaded; getSdkTag returns the same fixed channel
 * string as the other wrappers.
 */
package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏视频广告的包装类，展示时使用创建时传入的Activity。
 */
public class FullScreenAdWrapper implements AdChannel {
    private Activity activity;
    private TTFullScreenVideoAd ad;

    public FullScreenAdWrapper(Activity activity, TTFullScreenVideoAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    /**
     * Shows the video on the Activity given at construction.
     */
    @Override
    public void show() {
        ad.showFullScreenVideoAd(activity);
    }

    @Override
    public String getSdkTag() {
        return "csj_channel";
    }

    @Override
    public void destroy() {

    }
}
