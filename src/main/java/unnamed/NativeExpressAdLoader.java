/*
 * Requests one or more native express ads for an AdConfig, sized from the NativeExpressCallback,
 * and delivers them as ExpressAdWrapper items. loadExpressAd initializes the SDK helper and sends
 * the request with this object as the listener. onNativeExpressAdLoad wraps each ad with a
 * reference back to this loader. Each wrapper's adapter and dislike listener then call the public
 * on* relays; onAdShow and onAdClick also report to AdEventReporter. Setup errors and empty
 * results go to onLoadFailed, and SDK errors go to onLoadError.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板广告加载器，负责处理广告加载（包括请求、回调等），
 * 此加载器可返回多个广告
 */
public class NativeExpressAdLoader implements TTAdNative.NativeExpressAdListener {
    private NativeExpressCallback callback;
    private Activity activity;
    private AdConfig config;

    public NativeExpressAdLoader(Activity activity, NativeExpressCallback callback, AdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    /**
     * 加载广告
     */
    public void loadExpressAd() {
        try {
            TtAdSdkHelper.init(activity.getApplicationContext(), config.appId);
            TTAdNative adNative = TtAdSdkHelper.getManager().createAdNative(activity);
            // The count, express view size and image size all come from the callback, so it must
            // be ready before this call.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.codeId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(this.callback.getAdCount())
                    .setExpressViewAcceptedSize(this.callback.getExpressWidth(), this.callback.getExpressHeight())
                    .setImageAcceptedSize(this.callback.getImageWidth(), this.callback.getImageHeight())
                    .build();
            // Reported before the request is sent; the listener methods below report the outcome.
            AdEventReporter.getInstance().report(activity, 3, 1, callback.adToken, 1003);
            adNative.loadNativeExpressAd(adSlot, this);
        } catch (Throwable t) {
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1006);
            callback.onLoadFailed();
        }
    }

    /**
     * Called by ExpressAdInteractionAdapter when a wrapped ad is shown, and reported before the
     * relay.
     */
    public void onAdShow() {
        AdEventReporter.getInstance().report(activity, 5, 1, callback.adToken, 1020);
        callback.onAdShow();
    }

    public void onAdClick() {
        AdEventReporter.getInstance().report(activity, 6, 1, callback.adToken, 1021);
        callback.onAdClick();
    }

    /**
     * Render results are relayed without reporting, unlike show and click.
     */
    public void onRenderFail(View view) {
        callback.onRenderFail(view);
    }

    public void onRenderSuccess(View view, float width, float height) {
        callback.onRenderSuccess(view, width, height);
    }

    /**
     * Called by ExpressDislikeListener after it has already hidden the view.
     */
    public void onDislike(View view) {
        callback.onDislike(view);
    }

    @Override
    public void onError(int code, String message) {
        AdLog.log(code + message);
        AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, code);
        // SDK errors use onLoadError, a separate path from the onLoadFailed used for setup
        // failures and empty lists.
        callback.onLoadError();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is reported with its own code and treated as a failure, so
        // onAdLoaded always gets at least one item.
        if (ads == null || ads.size() == 0) {
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1005);
            callback.onLoadFailed();
            return;
        }
        AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1004);
        List<ExpressAdItem> wrapperList = new ArrayList<>();
        for (TTNativeExpressAd ttAd : ads) {
            // Wrappers are created unrendered; each one's doRender installs its listeners and
            // starts rendering.
            wrapperList.add(new ExpressAdWrapper(activity, this, ttAd));
        }
        callback.onAdLoaded(wrapperList);
    }
}
