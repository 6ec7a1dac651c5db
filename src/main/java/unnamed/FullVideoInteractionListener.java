/*
 * Attached by FullVideoLoader.bindFullVideoAd, it turns the ad's playback events into calls on the
 * loader's FullVideoAd callback. Every report it makes is tagged with that callback's adToken.
 */
package unnamed;

/**
 * Reports each playback event, then forwards it to callback.
 */
class FullVideoInteractionListener implements FullVideoAd2.FullVideoInteractionListener {
    final FullVideoLoader loader;

    FullVideoInteractionListener(FullVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        // Show, click and completion are reported under codes 1017, 1018 and 1019 before being
        // forwarded.
        AdEventReporter.getInstance().report(loader.activity, 5, 3, loader.callback.adToken, 1017);
        loader.callback.notifyAdShow();
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(loader.activity, 6, 3, loader.callback.adToken, 1018);
        loader.callback.notifyAdClick();
    }

    @Override
    public void onAdClose() {
        // Close and skip are forwarded without any report.
        loader.callback.notifyAdClose();
    }

    @Override
    public void onPlayComplete() {
        AdEventReporter.getInstance().report(loader.activity, 7, 3, loader.callback.adToken, 1019);
        loader.callback.notifyVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
        loader.callback.notifySkipVideo();
    }
}
