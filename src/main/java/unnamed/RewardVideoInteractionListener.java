package unnamed;

/**
 * Reports show, click and completion, then forwards them to config.
 */
class RewardVideoInteractionListener implements RewardVideoAd.RewardVideoAdListener {
    final RewardVideoLoadCallback callback;

    RewardVideoInteractionListener(RewardVideoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        AdEventReporter.getInstance().report(callback.loader.activity, 5, 3, callback.loader.config.adToken, 1017);
        callback.loader.config.onAdShow();
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(callback.loader.activity, 6, 3, callback.loader.config.adToken, 1018);
        callback.loader.config.onAdClick();
    }

    @Override
    public void onAdClose() {
        callback.loader.config.onAdClose();
    }

    @Override
    public void onRewardVerify() {
        callback.loader.config.onRewardVerify();
    }

    @Override
    public void onPlayCompleted() {
        AdEventReporter.getInstance().report(callback.loader.activity, 7, 3, callback.loader.config.adToken, 1019);
        callback.loader.config.onVideoComplete();
    }

    /**
     * This callback carries no error detail, so an empty message is forwarded.
     */
    @Override
    public void onPlayError() {
        callback.loader.config.onVideoError("");
    }
}
