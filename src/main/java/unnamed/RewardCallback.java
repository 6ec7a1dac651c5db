package unnamed;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * Aggregated reward video ad: tries the slot's channels in order, keeps the first video that loads
 * and plays it on showAd().
 */
public class RewardCallback extends AdLoader {

    private AdCallback listener;
    private String activityId;
    private AdChannel loadedAd;

    @Keep
    public RewardCallback(Activity activity, String adToken) {
        super(activity, null, adToken);
    }

    @Keep
    public void setBdAdvanceRewardListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Handed to the bxm channel's request; set it before loadAd().
     */
    @Keep
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public void loadNext() {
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
            RewardVideoLoader loader = new RewardVideoLoader(activity, this, currentAd);
            loader.setActivityId(activityId);
            loader.load();
        } else if ("csj_channel".equals(currentAd.sdkTag)) {
            new CsjRewardVideoLoader(activity, this, currentAd).loadAd();
        } else {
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

    public void onAdLoaded(AdChannel ad) {
        loadedAd = ad;
        if (listener != null)
            listener.onAdLoad();
    }

    /**
     * Does nothing until a video has loaded.
     */
    @Keep
    public void showAd() {
        if (loadedAd != null)
            loadedAd.show();
    }

    public void onAdShow() {
        if (listener != null)
            listener.onAdShow();
    }

    public void onAdClick() {
        if (listener != null)
            listener.onAdClicked();
    }

    public void onAdClose() {
        if (listener != null)
            listener.onAdClose();
    }

    public void onVideoComplete() {
        if (listener != null)
            listener.onPlayCompleted();
    }

    public void onRewardVerify() {
        if (listener != null)
            listener.onReward();
    }

    /**
     * A video that fails while playing is reported as a failed ad; no other channel is tried.
     */
    public void onVideoError(String message) {
        AdLog.log("reward video error " + message);
        if (listener != null)
            listener.onAdFailed();
    }
}
