/*
 * Runs one banner request through the queue of channel configs held by the base AdLoader, trying
 * one tag-matched loader at a time. loadNext pops the head config into currentAd and dispatches on
 * its sdkTag to a loader that draws into the stored container. The public callback methods forward
 * failures, shows, clicks and dislikes to the listener, but only when one is set. Events that
 * arrive while the listener is null are dropped. retryLoad moves on to the next remaining config.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Keep;

public class BannerAdController extends AdLoader {
    /**
     * getExpectedHeight returns this value whatever size setCsjAcceptedSize was given.
     */
    private static final int DEFAULT_HEIGHT = 150;

    /**
     * The csj size defaults to 640 by 100 until setCsjAcceptedSize replaces both values; the
     * getters expose it.
     */
    private int csjWidth = 640;
    private int csjHeight = 100;
    private BDAdvanceBannerListener listener;
    private ViewGroup container;
    /**
     * This is kept only so destroy can reach the gdt loader of the current attempt.
     */
    private GdtBannerLoader gdtLoader;

    @Keep
    public BannerAdController(Activity activity, ViewGroup container, String adId) {
        super(activity, null, adId);
        this.container = container;
        adType = 3;
    }

    @Keep
    public BannerAdController setCsjAcceptedSize(int width, int height) {
        csjWidth = width;
        csjHeight = height;
        return this;
    }

    public int getCsjWidth() {
        return csjWidth;
    }

    public int getCsjHeight() {
        return csjHeight;
    }

    /**
     * Each call takes the head of adConfigs and removes it, so no channel is tried twice. When the
     * list is empty, the listener gets onAdFailed once.
     */
    @Override
    public void loadNext() {
        if (adConfigs.isEmpty()) {
            AdLog.log("no ad content");
            if (null != listener) {
                listener.onAdFailed();
            }
        } else {
            currentAd = adConfigs.get(0);
            AdLog.log("select sdk:" + currentAd.sdkTag);
            // The head is read before it is removed, so currentAd still holds it while its loader
            // runs.
            adConfigs.remove(0);
            if ("bxm_channel".equals(currentAd.sdkTag)) {
                loadBxmChannel();
            } else if ("gdt_channel".equals(currentAd.sdkTag)) {
                loadGdtChannel();
            } else if ("csj_channel".equals(currentAd.sdkTag)) {
                loadCsjChannel();
            } else {
                // An unknown tag skips to the next entry by recursion. Each call removes one
                // entry, so the chain stops at the empty-list branch. For example, with [x,
                // gdt_channel], x is dropped and gdt is loaded.
                loadNext();
            }
        }
    }

    private void loadBxmChannel() {
        new BxmBannerLoader(activity, this, currentAd, container).load();
    }

    private void loadGdtChannel() {
        gdtLoader = new GdtBannerLoader(activity, currentAd, this, container);
        gdtLoader.loadAd();
    }

    private void loadCsjChannel() {
        new BannerAdLoader(activity, container, this, currentAd).loadBannerAd();
    }

    /**
     * This reports failure straight to the listener and does not try the remaining configs;
     * retryLoad is the path that continues the queue.
     */
    @Override
    public void onLoadFailed() {
        if (null != listener) {
            listener.onAdFailed();
        }
    }

    /**
     * The failed config was already removed, so this tries the next one rather than the same
     * channel again.
     */
    public void retryLoad() {
        loadNext();
    }

    public void onAdClickedCallback() {
        if (null != listener) {
            listener.onAdClicked();
        }
    }

    public void onAdShowCallback() {
        if (null != listener) {
            listener.onAdShow();
        }
    }

    public void onDislikeCallback() {
        if (null != listener) {
            listener.onDislike();
        }
    }

    @Keep
    public void setBDAdvanceBannerListener(BDAdvanceBannerListener listener) {
        this.listener = listener;
    }

    @Keep
    public void destroy() {
        if (currentAd != null) {
            // Only the gdt channel is released here; the other channel loaders keep no reference
            // in this class.
            if ("gdt_channel".equals(currentAd.sdkTag) && gdtLoader != null) {
                gdtLoader.destroy();
            }
        }
    }

    public int getExpectedHeight() {
        return DEFAULT_HEIGHT;
    }
}
