/*
 * Starts one interstitial load. It initializes the SDK helper with the configured app id, builds
 * the unified interstitial ad with an InterstitialListener that reads this loader's fields,
 * reports the request and then calls loadAD. Any throwable in these steps is reported with code
 * 1010 and sent to callback.retry.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdLoader {
    Activity activity;
    private AdConfig config;
    BdAdvanceAd callback;

    /**
     * Assigned before loadAD so that InterstitialListener.onADReceive can wrap it.
     */
    UnifiedInterstitialAD interstitialAd;

    public InterstitialAdLoader(Activity activity, BdAdvanceAd callback, AdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    public void loadAd() {
        try {
            GdtSdkHelper.init(activity, config.appId);
            interstitialAd = new UnifiedInterstitialAD(activity, config.codeId, new InterstitialListener(this));
            AdEventReporter.getInstance().report(activity, 3, 2, callback.adToken, 1008);
            interstitialAd.loadAD();
        } catch (Throwable e) {
            AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1010);
            callback.retry();
        }
    }
}
