/*
 * Maps rewarded-video interaction events to reports and calls on the loader's callback cb. Show,
 * bar click and video completion report fixed codes under channel 1 before calling back. Close,
 * video error and reward verification call back without a report, and skipping is ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final CsjRewardVideoLoader loader;

    RewardInteractionListener(CsjRewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        AdEventReporter.getInstance().report(loader.activity, 5, 1, loader.cb.adToken, 1020);
        loader.cb.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        AdEventReporter.getInstance().report(loader.activity, 6, 1, loader.cb.adToken, 1021);
        loader.cb.onAdClick();
    }

    @Override
    public void onAdClose() {
        loader.cb.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        AdEventReporter.getInstance().report(loader.activity, 7, 1, loader.cb.adToken, 1022);
        loader.cb.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        // The SDK gives no error detail here, so an empty message is passed.
        loader.cb.onVideoError("");
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {
        // The SDK's amount and name are not passed on. The callback is told only when the SDK
        // verified the reward.
        if (b) {
            loader.cb.onRewardVerify();
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}
