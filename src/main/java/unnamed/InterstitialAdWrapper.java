/*
 * Exposes a loaded unified interstitial ad through AdChannel: show and destroy go straight to the
 * ad, and the ad carries the gdt_channel tag.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialAdWrapper implements AdChannel {
    private Activity activity;
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper(Activity activity, UnifiedInterstitialAD unifiedInterstitialAD) {
        this.activity = activity;
        this.interstitialAd = unifiedInterstitialAD;
    }

    @Override
    public void show() {
        interstitialAd.show();
    }

    @Override
    public void destroy() {
        // The null check turns destroy into a no-op when no ad was given.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public String getSdkTag() {
        return "gdt_channel";
    }
}
