/*
 * Requests one full-screen video for a single config and wires the outcome back to a FullVideoAd
 * callback through FullVideoLoadCallback.
 */
package unnamed;

import android.app.Activity;

/**
 * Loads one full-screen video from the "bxm_channel" source. Results go to callback.
 */
public class FullVideoLoader {
    Activity activity;
    FullVideoAd callback;
    private AdConfig adConfig;

    public FullVideoLoader(Activity activity, FullVideoAd callback, AdConfig adConfig) {
        this.activity = activity;
        this.callback = callback;
        this.adConfig = adConfig;
    }

    public void load() {
        try {
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            AdNative nativeAd = adManager.createAdNative(activity);
            AdSlot2 request = new AdSlot2.AdSlotBuilder().setAdToken(adConfig.codeId).build();
            // The start is reported only after the manager, ad native and slot are built, so an
            // exception in those steps yields 1015 with no 1012 before it.
            AdEventReporter.getInstance().report(activity, 3, 3, callback.adToken, 1012);
            nativeAd.loadFullVideoAd(request, new FullVideoLoadCallback(this));
        } catch (Exception e) {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1015);
            // Any exception during setup reports 1015 and hands control to callback.retryLoad.
            callback.retryLoad();
        }
    }

    /**
     * Attaches the playback listener to a loaded video before it is handed on as a channel.
     */
    final void bindFullVideoAd(FullVideoAd2 videoAd) {
        videoAd.setFullVideoAdInteractionListener(new FullVideoInteractionListener(this));
        // Only interaction type 2 also gets a download listener; other types get the playback
        // listener alone.
        if (videoAd.getAdInteractionType() == 2) {
            videoAd.setDownloadListener(new FullVideoDownloadListener(this));
        }
    }
}
