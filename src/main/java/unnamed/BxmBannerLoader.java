/*
 * Requests one banner from the SDK's ad manager and serves as both its load listener and its
 * interaction listener. Each step is reported to AdEventReporter under codes 1012 to 1018. Every
 * failure route, whether an exception, a load error or a render failure, ends in
 * callback.retryLoad. A successful render puts the view into the container. Shows, clicks and
 * closes are forwarded to the BannerAdController.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loads a banner of the SDK's own ("bxm_channel") into the container. Load and render failures go
 * to callback.retryLoad, so the controller moves on to its next channel.
 */
public class BxmBannerLoader implements AdNative.BannerAdListener, BannerAd.BannerInteractionListener {
    Activity activity;
    BannerAdController callback;
    private AdConfig config;
    private ViewGroup container;

    public BxmBannerLoader(Activity activity, BannerAdController callback, AdConfig config, ViewGroup container) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
        this.container = container;
    }

    public void load() {
        try {
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            // config.codeId becomes the slot token. The size comes from the csj settings, or from
            // the fallbacks below.
            AdSlot2 adSlot = new AdSlot2.AdSlotBuilder()
                    .setAdToken(config.codeId)
                    .setExpressViewSize(bannerWidth(), bannerHeight())
                    .build();
            AdNative adNative = adManager.createAdNative(activity);
            // Reported before the load call, so every result report comes after a request report.
            AdEventReporter.getInstance().report(activity, 3, 3, callback.adToken, 1012);
            adNative.loadBannerAd(adSlot, this);
        } catch (Exception e) {
            // An exception while building the slot or starting the load counts as a failure,
            // reported under code 1015.
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1015);
            callback.retryLoad();
        }
    }

    /**
     * A positive csj width wins; otherwise the full screen width is used.
     */
    private int bannerWidth() {
        int width = callback.getCsjWidth();
        if (width > 0) {
            return width;
        }
        // With a csj width of 0, index 0 of ScreenUtils.getScreenSize is used instead.
        return ScreenUtils.getScreenSize(activity.getApplicationContext())[0];
    }

    /**
     * A positive csj height wins; otherwise the controller's expected height is used.
     */
    private int bannerHeight() {
        int height = callback.getCsjHeight();
        if (height > 0) {
            return height;
        }
        // A csj height of 0 or -1 falls back to the controller's expected height.
        return callback.getExpectedHeight();
    }

    @Override
    public void onError(int code, String message) {
        // Code and message are joined with no separator, so code 5 with message timeout logs as
        // [bxm] 5timeout.
        AdLog.warn("[bxm] " + code + message);
        AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1013);
        callback.retryLoad();
    }

    /**
     * The listener is bound before render, so the render result reaches it.
     */
    @Override
    public void onBannerAdLoad(BannerAd ad) {
        AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1014);
        ad.setBannerInteractionListener(this);
        ad.render();
    }

    /**
     * Replaces whatever the container held, so only one banner view is shown at a time.
     */
    @Override
    public void onRenderSuccess(View view) {
        container.removeAllViews();
        // The container is made visible on every success, whatever its earlier state.
        container.setVisibility(View.VISIBLE);
        container.addView(view);
    }

    @Override
    public void onRenderFail() {
        // Unlike onError, no failure report is sent here, only a debug log line before the retry.
        AdLog.log("[bxm] banner render fail");
        callback.retryLoad();
    }

    @Override
    public void onAdShow() {
        // Reported first, then forwarded to the controller.
        AdEventReporter.getInstance().report(activity, 5, 3, callback.adToken, 1017);
        callback.onAdShowCallback();
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(activity, 6, 3, callback.adToken, 1018);
        callback.onAdClickedCallback();
    }

    /**
     * The banner's own close button removes its view; the host hears it as a dislike.
     */
    @Override
    public void onAdClose() {
        callback.onDislikeCallback();
    }
}
