package unnamed;

/**
 * Reports each playback event, then forwards it to config.
 */
class FullVideoInteractionListener implements FullVideoAd2.FullVideoInteractionListener {
    final FullVideoLoader loader;

    FullVideoInteractionListener(FullVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        AdEventReporter.getInstance().report(loader.activity, 5, 3, loader.config.adToken, 1017);
        loader.config.notifyAdShow();
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(loader.activity, 6, 3, loader.config.adToken, 1018);
        loader.config.notifyAdClick();
    }

    /**
     * Close and skip record no tracking event; only show, click and completion do.
     */
    @Override
    public void onAdClose() {
        loader.config.notifyAdClose();
    }

    @Override
    public void onPlayComplete() {
        AdEventReporter.getInstance().report(loader.activity, 7, 3, loader.config.adToken, 1019);
        loader.config.notifyVideoComplete();
    }

    /**
     * Skipping is forwarded separately from completion, so a skipped video never reaches
     * notifyVideoComplete.
     */
    @Override
    public void onSkippedVideo() {
        loader.config.notifySkipVideo();
    }
}
