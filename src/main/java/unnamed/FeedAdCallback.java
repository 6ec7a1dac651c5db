/*
 * Runs the channel waterfall for a native slot. loadNext takes the first config off the list and
 * starts the loader that matches its sdkTag. Each loader reports back through onLoadFailed,
 * onAdLoaded, onAdShow and onAdClick. onLoadFailed just calls loadNext again, so channels are
 * tried until one loads or the list runs out, and then listener.onAdFailed is called. The loaders
 * read the image size and count set here when they build their requests.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Aggregated native (feed) ad: tries the slot's channels in order and hands the host the
 * FeedAdItems of the first channel that loads. The host lays them out and registers its views.
 */
public class FeedAdCallback extends AdLoader {

    /**
     * May be null. Every forward checks it, so events arriving with no listener are dropped.
     */
    private BDAdvanceFeedListener listener;
    /**
     * Defaults: one ad at 640 x 320, unless the host changes them before loading.
     */
    private int adCount = 1;
    private int imageWidth = 640;
    private int imageHeight = 320;

    @Keep
    public FeedAdCallback(Activity activity, String adToken) {
        super(activity, null, adToken);
    }

    @Keep
    public void setBdAdvanceFeedListener(BDAdvanceFeedListener listener) {
        this.listener = listener;
    }

    @Keep
    public FeedAdCallback setAdCount(int adCount) {
        // Returns this, so the setters can be chained.
        this.adCount = adCount;
        return this;
    }

    @Keep
    public FeedAdCallback setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public void loadNext() {
        // Reached both when nothing was configured and after every channel has failed.
        if (adConfigs.isEmpty()) {
            AdLog.log("no ad content");
            if (listener != null)
                listener.onAdFailed();
            return;
        }
        // The head is used up, so a failing channel moves on to the next one.
        currentAd = adConfigs.get(0);
        AdLog.log("select sdk:" + currentAd.sdkTag);
        adConfigs.remove(0);
        if ("bxm_channel".equals(currentAd.sdkTag)) {
            new BxmFeedLoader(activity, this, currentAd).load();
        } else if ("csj_channel".equals(currentAd.sdkTag)) {
            new FeedAdLoader(activity, this, currentAd).loadAd();
        } else if ("gdt_channel".equals(currentAd.sdkTag)) {
            new NativeAdLoader(activity, this, currentAd).loadAd();
        } else {
            // An unknown tag is skipped by recursing. The head was already removed, so the list
            // shrinks on each call and the recursion ends.
            loadNext();
        }
    }

    /**
     * A failed channel (or a failed config request, which leaves the list empty) tries the next.
     */
    @Override
    public void onLoadFailed() {
        loadNext();
    }

    public void onAdLoaded(List<FeedAdItem> list) {
        if (listener != null)
            listener.onAdLoad(list);
    }

    public void onAdShow() {
        if (listener != null)
            listener.onAdShow();
    }

    public void onAdClick() {
        if (listener != null)
            listener.onAdClicked();
    }
}
