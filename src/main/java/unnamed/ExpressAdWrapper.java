/*
 * Wraps one TTNativeExpressAd from NativeExpressAdLoader as an AbstractExpressAd. doRender
 * installs the interaction adapter and the dislike callback before calling render. Render results,
 * shows, clicks and dislikes therefore all come back to the loader through the package-visible
 * callback field. The view and the interaction type come straight from the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 模板广告的包装类。
 * <p>
 * 提供{@link TTNativeExpressAd}自身的方法的透传，同时提供：
 * <ul>
 * <li>展示、点击与渲染结果通知给加载器</li>
 * <li>广告dislike设置</li>
 * </ul>
 * </p>
 */
public class ExpressAdWrapper extends AbstractExpressAd {
    private TTNativeExpressAd ad;
    /**
     * Read by ExpressAdInteractionAdapter and ExpressDislikeListener to pass events on to the
     * loader.
     */
    NativeExpressAdLoader callback;
    private Activity activity;

    public ExpressAdWrapper(Activity activity, NativeExpressAdLoader callback, TTNativeExpressAd ad) {
        this.activity = activity;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public void doRender() {
        // Listeners are set before render so that both render success and render failure are
        // delivered.
        ad.setExpressInteractionListener(new ExpressAdInteractionAdapter(this));
        bindDislikeCallback(ad);
        ad.render();
    }

    @Override
    public View createAdView() {
        return ad.getExpressAdView();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        ad.setDownloadListener(downloadListener);
    }

    private void bindDislikeCallback(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new ExpressDislikeListener(this));
    }

    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public int resolveAdType() {
        // Returns the fixed -1 whatever the wrapped ad is.
        return -1;
    }

    @Override
    public String getSdkTag() {
        return "csj_channel";
    }
}
