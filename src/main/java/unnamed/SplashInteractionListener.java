/*
 * Attached to a loaded splash ad, it reports show and click with the SplashCallback's adToken
 * before forwarding them. The ending events are forwarded without any report.
 */
package unnamed;

class SplashInteractionListener implements SplashAd.SplashAdListener {
    final SplashLoadCallback callback;

    SplashInteractionListener(SplashLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        AdEventReporter.getInstance().report(callback.loader.activity, 5, 3, callback.loader.callback.adToken, 1017);
        callback.loader.callback.onAdShow();
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(callback.loader.activity, 6, 3, callback.loader.callback.adToken, 1018);
        callback.loader.callback.onAdClick();
    }

    /**
     * The callback cannot tell a user skip from a timeout; both call onAdDismiss.
     */
    @Override
    public void onAdSkip() {
        callback.loader.callback.onAdDismiss();
    }

    @Override
    public void onAdTimeOver() {
        callback.loader.callback.onAdDismiss();
    }
}
