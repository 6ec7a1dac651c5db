/*
 * Forwards interaction events from the registerAdInteraction overload that takes click and
 * creative view lists. Each show or click first notifies the owner's FeedAdLoader and then the
 * caller's listener.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class FeedListInteractionForwarder implements TTNativeAd.AdInteractionListener {
    final FeedAdWrapper owner;
    final TTNativeAd.AdInteractionListener listener;
    FeedListInteractionForwarder(FeedAdWrapper owner, TTNativeAd.AdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        owner.adLoader.notifyClicked();
        listener.onAdClicked(view, ad);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // Counted as a click and passed to the listener's onAdClicked, so creative clicks look
        // like normal clicks.
        owner.adLoader.notifyClicked();
        listener.onAdClicked(view, ad);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        owner.adLoader.notifyShown();
        listener.onAdShow(ad);
    }
}
