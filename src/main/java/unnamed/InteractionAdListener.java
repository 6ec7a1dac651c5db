/*
 * Attached to an interaction ad after load, it relays the ad's events to the loader's BdAdvanceAd
 * callback. Show and click are reported with the callback's adToken before they are forwarded, and
 * dismiss is forwarded as a close. A render failure asks the callback to retry.
 */
package unnamed;

class InteractionAdListener implements InteractionAd.InteractionAdListener {
    final InteractionAdLoader loader;
    /**
     * The ad is kept so that a render success can wrap this same instance in a channel.
     */
    final InteractionAd interactionAd;

    InteractionAdListener(InteractionAdLoader loader, InteractionAd interactionAd) {
        this.loader = loader;
        this.interactionAd = interactionAd;
    }

    @Override
    public void onAdDismiss() {
        loader.callback.onAdClose();
    }

    @Override
    public void onAdShow() {
        AdEventReporter.getInstance().report(loader.activity, 5, 3, loader.callback.adToken, 1017);
        loader.callback.onAdShow();
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(loader.activity, 6, 3, loader.callback.adToken, 1018);
        loader.callback.onAdClick();
    }

    @Override
    public void onRenderSuccess() {
        // This is the only place the interaction ad reaches callback.onAdLoaded.
        InteractionAdChannel channel = new InteractionAdChannel(loader.activity, interactionAd);
        loader.callback.onAdLoaded(channel);
    }

    @Override
    public void onRenderFail() {
        loader.callback.retry();
    }
}
