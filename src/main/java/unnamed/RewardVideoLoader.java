/*
 * Requests one reward video for a config, putting the optional activity id next to the code id in
 * the slot. The result goes to a RewardCallback through RewardVideoLoadCallback, which attaches
 * the playback listener before handing on the channel.
 */
package unnamed;

import android.app.Activity;

/**
 * Loads one reward video. activityId stays null unless setActivityId is called before load.
 */
public class RewardVideoLoader {
    Activity activity;
    RewardCallback callback;
    private String activityId;
    private AdConfig adConfig;

    public RewardVideoLoader(Activity activity, RewardCallback callback, AdConfig adConfig) {
        this.activity = activity;
        this.callback = callback;
        this.adConfig = adConfig;
    }

    public void load() {
        try {
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            AdNative nativeAd = adManager.createAdNative(activity);
            // If setActivityId was never called, the builder receives null for the activity id.
            AdSlot2 request = new AdSlot2.AdSlotBuilder()
                    .setActivityId(activityId)
                    .setAdToken(adConfig.codeId)
                    .build();
            // The start is reported only once the slot exists, so an exception in the steps before
            // yields 1015 alone.
            AdEventReporter.getInstance().report(activity, 3, 3, callback.adToken, 1012);
            nativeAd.loadRewardVideoAd(request, new RewardVideoLoadCallback(this));
        } catch (Exception e) {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1015);
            // A setup exception reports 1015 and ends in onLoadFailed, the same callback used for
            // a request error.
            callback.onLoadFailed();
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
