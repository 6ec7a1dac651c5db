/*
 * Requests one interaction ad for a single config and routes the result to a BdAdvanceAd callback.
 * The load callback calls bindInteractionAd to attach the listeners and then renders the ad.
 */
package unnamed;

import android.app.Activity;

public class InteractionAdLoader {
    Activity activity;
    BdAdvanceAd callback;
    private AdConfig adConfig;

    public InteractionAdLoader(Activity activity, BdAdvanceAd callback, AdConfig adConfig) {
        this.activity = activity;
        this.callback = callback;
        this.adConfig = adConfig;
    }

    public void load() {
        try {
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            AdSlot2 request = new AdSlot2.AdSlotBuilder().setAdToken(adConfig.codeId).build();
            // Here the start is reported before createAdNative runs, so an exception thrown there
            // produces both 1012 and then 1015.
            AdEventReporter.getInstance().report(activity, 3, 3, callback.adToken, 1012);
            AdNative adNative = adManager.createAdNative(activity);
            adNative.loadInteractionAd(request, new InteractionAdLoadCallback(this));
        } catch (Exception e) {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1015);
            // Every failure path retries through callback.retry.
            callback.retry();
        }
    }

    final void bindInteractionAd(InteractionAd interactionAd) {
        interactionAd.setAdInteractionListener(new InteractionAdListener(this, interactionAd));
        // Only interaction type 2 also gets a download listener.
        if (interactionAd.getAdInteractionType() == 2) {
            interactionAd.setDownloadListener(new InteractionDownloadListener(this));
        }
    }
}
