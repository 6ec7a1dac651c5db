/*
 * Handles the result of an interaction ad request. On success it reports the load, binds the
 * listeners and starts rendering, so the render callback decides when the ad is handed on. An
 * error is logged, reported with 1013 and retried.
 */
package unnamed;

class InteractionAdLoadCallback implements AdNative.InteractionAdListener {
    final InteractionAdLoader loader;

    InteractionAdLoadCallback(InteractionAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onInteractionAdLoad(InteractionAd interactionAd) {
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1014);
        // Listeners are bound before render so that the render outcome reaches
        // InteractionAdListener.
        loader.bindInteractionAd(interactionAd);
        interactionAd.render();
    }

    @Override
    public void onError(int code, String message) {
        AdLog.warn("[info] " + code + message);
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1013);
        loader.callback.retry();
    }
}
