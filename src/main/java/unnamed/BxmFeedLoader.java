/*
 * Loads a batch of native ads for one aggregated feed slot and hands them to FeedAdCallback as
 * FeedAdItems. load builds the request from the slot config and the callback's image size and
 * count, reports an event, and passes itself as the listener. The SDK then calls either onError or
 * onFeedAdLoad. Every failure path reports its own code and calls callback.onLoadFailed, which
 * makes the callback move on to its next channel. Each wrapped item keeps this loader, so its show
 * and click events reach the same callback.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads native ads through the SDK's own AdNative and wraps each NativeAd in a FeedAdItem. Shows
 * and clicks reach the callback through an AdEventRelay.
 */
public class BxmFeedLoader implements AdNative.FeedAdListener {
    /**
     * Passed to createAdNative and to every report call, in load and in the SDK callbacks.
     */
    Activity activity;
    /**
     * Package-visible: AdEventRelay forwards shows and clicks to it.
     */
    FeedAdCallback callback;
    /**
     * Supplies codeId, which becomes the ad token of the request.
     */
    private AdConfig adConfig;

    public BxmFeedLoader(Activity activity, FeedAdCallback callback, AdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.adConfig = config;
    }

    /**
     * A throw from the SDK lookup, request building or loadFeedAd itself is caught and reported
     * with 1015, so a synchronous failure reaches the callback as onLoadFailed instead of
     * propagating to the caller.
     */
    public void load() {
        try {
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            AdNative adNative = adManager.createAdNative(activity);
            AdSlot2 request = new AdSlot2.AdSlotBuilder()
                    .setAdToken(adConfig.codeId)
                    .setImageAcceptedSize(callback.getImageWidth(), callback.getImageHeight())
                    .build();
            // The count is set on the built request, not through the builder. It comes from
            // FeedAdCallback.getAdCount, which is 1 unless the host set another.
            request.setAdCount(callback.getAdCount());
            // 1012 is reported before loadFeedAd, so it is logged even when that call throws,
            // followed by 1015.
            AdEventReporter.getInstance().report(activity, 3, 3, callback.adToken, 1012);
            adNative.loadFeedAd(request, this);
        } catch (Exception e) {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1015);
            callback.onLoadFailed();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Code and message are joined with no separator, e.g. code 40001 with "no fill" logs
        // "[bxm] 40001no fill".
        AdLog.warn("[bxm] " + code + message);
        // A fixed 1013 is reported, not the SDK's own code.
        AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1013);
        callback.onLoadFailed();
    }

    @Override
    public void onFeedAdLoad(List<NativeAd> ads) {
        // A null or empty list is a failure with its own event (1016).
        if (ads == null || ads.isEmpty()) {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1016);
            callback.onLoadFailed();
            return;
        }
        // 1014 is reported once per batch, not once per ad.
        AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1014);
        List<FeedAdItem> items = new ArrayList<>();
        for (NativeAd ad : ads) {
            // Items keep the SDK's order and all share this loader, so three ads give three items
            // whose events go to the one callback.
            items.add(new BxmFeedItem(this, ad));
        }
        callback.onAdLoaded(items);
    }

    /**
     * One own native ad as a FeedAdItem.
     */
    static class BxmFeedItem implements FeedAdItem {
        /**
         * Lets registerViewForInteraction build an AdEventRelay that leads back to the loader's
         * callback.
         */
        private final BxmFeedLoader loader;
        private final NativeAd ad;

        BxmFeedItem(BxmFeedLoader loader, NativeAd ad) {
            this.loader = loader;
            this.ad = ad;
        }

        @Override
        public String getTitle() {
            return ad.getTitle();
        }

        @Override
        public String getDescription() {
            return ad.getDescription();
        }

        @Override
        public String getIcon() {
            return ad.getIcon();
        }

        @Override
        public List<String> getImageList() {
            return ad.getImageList();
        }

        @Override
        public View getAdView() {
            return ad.getAdView();
        }

        @Override
        public int getImageMode() {
            return ad.getImageMode();
        }

        /**
         * The ad reports its show and clicks to the loader's callback through an AdEventRelay; the
         * host's listener is not called.
         */
        @Override
        public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, AdViewRegistrar.AdViewClickListener listener) {
            ad.registerViewForInteraction(container, clickViews, new AdEventRelay(loader));
        }

        @Override
        public void resume() {
        }

        /**
         * Releases nothing.
         */
        @Override
        public void destroy() {
        }

        @Override
        public String getSdkTag() {
            // Same tag that FeedAdCallback.loadNext matches to pick this loader, so the host can
            // tell which channel served the item.
            return "bxm_channel";
        }
    }
}
