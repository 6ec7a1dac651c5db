/*
 * Relays the playback events of a full-screen video ad to FullScreenAdLoader's FullVideoAd
 * callback. Show, video bar click and completion are reported to AdEventReporter before each
 * notify call. Close and skip are only relayed and not reported.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenAdInteractionForwarder implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final FullScreenAdLoader owner;
    FullScreenAdInteractionForwarder(FullScreenAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        AdEventReporter.getInstance().report(owner.activity, 5, 1, owner.callback.adToken, 1020);
        owner.callback.notifyAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        // Only the video bar click is counted as a click on this ad.
        AdEventReporter.getInstance().report(owner.activity, 6, 1, owner.callback.adToken, 1021);
        owner.callback.notifyAdClick();
    }

    @Override
    public void onAdClose() {
        owner.callback.notifyAdClose();
    }

    @Override
    public void onVideoComplete() {
        AdEventReporter.getInstance().report(owner.activity, 7, 1, owner.callback.adToken, 1022);
        owner.callback.notifyVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
        owner.callback.notifySkipVideo();
    }
}
