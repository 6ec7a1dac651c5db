/*
 * Forwards interaction events from the five-argument registerAdInteraction, which takes a dislike
 * view. Each show or click first notifies the owner's FeedAdLoader and then the caller's listener.
 * Creative clicks go to the listener's onAdClicked, so the caller cannot tell them from normal
 * clicks.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class FeedAnchoredInteractionForwarder implements TTNativeAd.AdInteractionListener {
    final FeedAdWrapper owner;
    final TTNativeAd.AdInteractionListener listener;
    FeedAnchoredInteractionForwarder(FeedAdWrapper owner, TTNativeAd.AdInteractionListener listener) {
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
        // Counted on the loader as a click, exactly like onAdClicked.
        owner.adLoader.notifyClicked();
        listener.onAdClicked(view, ad);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        owner.adLoader.notifyShown();
        listener.onAdShow(ad);
    }
}
