/*
 * Relays a native ad's show and click events to the owning loader's callback. It drops the ad and
 * view arguments and keeps no state of its own.
 */
package unnamed;

import android.view.View;

class AdEventRelay implements NativeAd.NativeInteractionListener {
    final BxmFeedLoader channel;

    AdEventRelay(BxmFeedLoader channel) {
        this.channel = channel;
    }

    @Override
    public void onAdShow(NativeAd ad) {
        channel.callback.onAdShow();
    }

    @Override
    public void onAdClicked(View view, NativeAd ad) {
        channel.callback.onAdClick();
    }
}
