/*
 * Reached through SplashAdLoader.load, it reads the loader's activity, callback and container.
 */
package unnamed;

/**
 * Attaches a loaded splash view to the container and reports the outcome to callback.
 */
class SplashLoadCallback implements AdNative.SplashAdListener {
    final SplashAdLoader loader;

    SplashLoadCallback(SplashAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSplashAdLoad(SplashAd ad) {
        // A null ad is treated as a failure and reported as 1016 rather than 1014.
        if (ad == null) {
            AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1016);
            loader.callback.onLoadFailed();
            return;
        }
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1014);
        // The interaction listener is set before the view is attached, so events from the attached
        // view reach the SplashCallback.
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
        // Clearing the container first leaves the splash view as its only child.
        loader.container.removeAllViews();
        loader.container.addView(ad.getSplashView());
        // onAdLoaded comes only after the view is in the container.
        loader.callback.onAdLoaded();
    }

    @Override
    public void onError(int code, String message) {
        AdLog.warn("[bxm]  code" + message);
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1013);
        loader.callback.onLoadFailed();
    }
}
