/*
 * Places a GDT banner view in the host container and loads it, sized from the BannerAdController's
 * width and height. loadAd clears the container, adds the new view, reports the request and calls
 * loadAD. The BannerListener built with this loader receives the results. Any synchronous throw is
 * logged, reported with 1010 and sent to retryLoad, and destroy releases the view if one was
 * created.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * Loads a GDT banner into the container. Load failures go to callback.retryLoad rather than to a
 * failure callback.
 */
public class GdtBannerLoader {
      Activity activity;
    private AdConfig config;
    BannerAdController callback;
    private ViewGroup container;
    /**
     * Null until loadAd creates it.
     */
    private UnifiedBannerView bannerView;

    public GdtBannerLoader(Activity activity, AdConfig config, BannerAdController adUnit, ViewGroup container) {
        this.activity = activity;
        this.config = config;
        this.callback = adUnit;
        this.container = container;
    }

    public void loadAd() {
        try {
            GdtSdkHelper.init(activity, config.appId);
            bannerView = new UnifiedBannerView(activity, config.codeId, new BannerListener(this));
            bannerView.setRefresh(0);
            // Clears earlier banners, so repeated loads don't stack views in the container.
            container.removeAllViews();
            // The view is added before loadAD, so the banner fills space already laid out in the
            // container.
            container.addView(bannerView, new ViewGroup.LayoutParams(bannerWidth(), bannerHeight()));
            AdEventReporter.getInstance().report(activity, 3, 2, callback.adToken, 1008);
            bannerView.loadAD();
        } catch (Throwable e) {
            AdLog.logException(e);
            AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1010);
            // Unlike the other loaders, a failure here goes to retryLoad rather than onLoadFailed.
            callback.retryLoad();
        }
    }

    /**
     * A non-positive width gives ViewGroup.LayoutParams.MATCH_PARENT, so the banner spans the
     * container.
     */
    private int bannerWidth() {
        int width = callback.getCsjWidth();
        if (width > 0) {
            return width;
        }
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * A non-positive height falls back to the controller's expected height, not to a layout
     * constant.
     */
    private int bannerHeight() {
        int height = callback.getCsjHeight();
        if (height > 0) {
            return height;
        }
        return callback.getExpectedHeight();
    }

    public void destroy() {
        // Null when loadAd never ran or threw before creating the view, so destroy then does
        // nothing.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
