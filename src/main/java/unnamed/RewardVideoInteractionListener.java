/*
 * Set on a loaded reward video by RewardVideoLoadCallback, it reaches the RewardVideoLoader and
 * its RewardCallback through the load callback it holds. Every report uses that RewardCallback's
 * adToken.
 */
package unnamed;

/**
 * Reports show, click and completion, then forwards them to callback.
 */
class RewardVideoInteractionListener implements RewardVideoAd.RewardVideoAdListener {
    final RewardVideoLoadCallback callback;

    RewardVideoInteractionListener(RewardVideoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        // The report comes first, so the event is logged even if the callback's handler throws.
        AdEventReporter.getInstance().report(callback.loader.activity, 5, 3, callback.loader.callback.adToken, 1017);
        callback.loader.callback.onAdShow();
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(callback.loader.activity, 6, 3, callback.loader.callback.adToken, 1018);
        callback.loader.callback.onAdClick();
    }

    @Override
    public void onAdClose() {
        // Close, reward verification and play errors are forwarded without any report.
        callback.loader.callback.onAdClose();
    }

    @Override
    public void onRewardVerify() {
        callback.loader.callback.onRewardVerify();
    }

    @Override
    public void onPlayCompleted() {
        AdEventReporter.getInstance().report(callback.loader.activity, 7, 3, callback.loader.callback.adToken, 1019);
        callback.loader.callback.onVideoComplete();
    }

    @Override
    public void onPlayError() {
        callback.loader.callback.onVideoError("");
    }
}
