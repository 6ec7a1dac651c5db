/*
 * Handles the result of a splash ad load. An error, a timeout and a null ad each report their own
 * code and end in onLoadFailed. For a loaded ad, its view replaces everything in the loader's
 * container, the container is made visible and hintView is hidden. A CsjSplashInteractionListener
 * is attached before onAdLoaded is called.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadListener implements TTAdNative.SplashAdListener {
    final CsjSplashLoader loader;

    SplashLoadListener(CsjSplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int i, String s) {
        AdLog.log(s);
        // The SDK's own error code is reported as is, while the message goes only to the log.
        AdEventReporter.getInstance().report(loader.activity, 4, 1, loader.callback.adToken, i);
        loader.callback.onLoadFailed();
    }

    @Override
    public void onTimeout() {
        AdEventReporter.getInstance().report(loader.activity, 4, 1, loader.callback.adToken, 1007);
        loader.callback.onLoadFailed();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd == null) {
            AdEventReporter.getInstance().report(loader.activity, 4, 1, loader.callback.adToken, 1005);
            loader.callback.onLoadFailed();
            return;
        }
        AdEventReporter.getInstance().report(loader.activity, 4, 1, loader.callback.adToken, 1004);
        View splashView = ttSplashAd.getSplashView();
        // Clearing first leaves the splash view as the container's only child.
        loader.container.removeAllViews();
        loader.container.setVisibility(View.VISIBLE);
        loader.container.addView(splashView);
        loader.hintView.setVisibility(View.INVISIBLE);
        ttSplashAd.setSplashInteractionListener(new CsjSplashInteractionListener(this));
        loader.callback.onAdLoaded();
    }
}
