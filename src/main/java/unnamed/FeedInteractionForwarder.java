/*
 * Forwards interaction events from the registerAdInteraction overload that takes a single
 * container view. Each show or click notifies the owner's FeedAdLoader first and then the caller's
 * listener.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class FeedInteractionForwarder implements TTNativeAd.AdInteractionListener {
    final FeedAdWrapper owner;
    final TTNativeAd.AdInteractionListener listener;
    FeedInteractionForwarder(FeedAdWrapper owner, TTNativeAd.AdInteractionListener listener) {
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
        // A creative click is passed on as onAdClicked, so the listener's onAdCreativeClick is
        // never called from here.
        owner.adLoader.notifyClicked();
        listener.onAdClicked(view, ad);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        owner.adLoader.notifyShown();
        listener.onAdShow(ad);
    }
}
