package unnamed;

/**
 * Sets up the reward video's listener, then hands a channel to callback.
 */
class RewardVideoLoadCallback implements AdNative.RewardVideoAdListener {
    final RewardVideoLoader loader;

    RewardVideoLoadCallback(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRewardVideoAdLoad(RewardVideoAd rewardVideoAd) {
        AdLog.warn("[bxm]  onRewardVideoAdLoad");
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1014);
        // The listener is set before callback receives the channel, so an immediate show is tracked.
        rewardVideoAd.setRewardVideoAdInteractionListener(new RewardVideoInteractionListener(this));
        loader.callback.onAdLoaded(new RewardVideoChannel(rewardVideoAd, loader.activity));
    }

    @Override
    public void onError(int code, String message) {
        AdLog.warn("[bxm] " + code + message);
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.callback.adToken, 1013);
        loader.callback.onLoadFailed();
    }
}
