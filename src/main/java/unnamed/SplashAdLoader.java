/*
 * Requests one splash ad for a config. SplashLoadCallback then places the ad's view in the
 * container and notifies the SplashCallback, and show, click, skip and time-out events reach that
 * same callback.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAdLoader {
    Activity activity;
    SplashCallback callback;
    ViewGroup container;
    private TextView skipView;
    private String codeId;

    private AdConfig adConfig;

    public SplashAdLoader(Activity activity, SplashCallback callback, AdConfig adConfig, ViewGroup container, TextView skipView, String codeId) {
        this.activity = activity;
        this.callback = callback;
        this.adConfig = adConfig;
        this.container = container;
        this.skipView = skipView;
        this.codeId = codeId;
    }

    public void load() {
        try {
            // The skip view is hidden before anything else, so it stays hidden even when setup
            // throws.
            skipView.setVisibility(View.GONE);
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            AdSlot2 request = new AdSlot2.AdSlotBuilder()
                    .setAdToken(adConfig.codeId)
                    .build();
            AdNative nativeAd = adManager.createAdNative(activity);
            // The start report follows createAdNative, so a failure there yields 1015 with no
            // 1012.
            AdEventReporter.getInstance().report(activity, 3, 3, callback.adToken, 1012);
            nativeAd.loadSplashAd(request, new SplashLoadCallback(this));
        } catch (Exception e) {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1015);
            // A setup exception reports 1015 and calls onLoadFailed, the same path a request error
            // takes.
            callback.onLoadFailed();
        }
    }
}
