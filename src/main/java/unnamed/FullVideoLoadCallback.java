package unnamed;

/**
 * Turns the load result into either a channel for callback or a move to the next channel.
 */
class FullVideoLoadCallback implements AdNative.FullVideoAdListener {
    final FullVideoLoader loader;

    FullVideoLoadCallback(FullVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFullVideoAdLoad(FullVideoAd2 fullVideoAd) {
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1014);
        // Listeners are bound before the channel reaches callback, so an immediate show is still
        // tracked.
        loader.bindFullVideoAd(fullVideoAd);
        loader.callback.onAdLoaded(new FullVideoChannel(loader.activity, fullVideoAd));
    }

    @Override
    public void onError(int code, String message) {
        AdLog.warn("[bxm] " + code + message);
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1013);
        // A load error moves on to the next channel rather than retrying this one.
        loader.callback.loadNext();
    }
}
