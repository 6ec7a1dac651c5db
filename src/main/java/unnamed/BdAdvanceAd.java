/*
 * Loads an ad by walking an ordered list of channel configs. loadNext takes the first entry,
 * removes it and starts the loader matching its sdkTag, passing this object so that loader can
 * report back through onAdLoaded, onLoadFailed, retry and the show, click and close callbacks.
 * Each callback is relayed to the optional AdStateListener. onAdLoaded also keeps the returned
 * AdChannel, which showAd and destroy act on later. An entry with an unrecognised tag is skipped,
 * and an empty list ends the chain with onAdFailed.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Keep;

public class BdAdvanceAd extends AdLoader {

    private AdChannel adInstance;
    private AdStateListener listener;

    @Keep
    public BdAdvanceAd(Activity activity, String adId) {
        super(activity, null, adId);
        // Marks every ad built by this class as type 4 for the inherited loader logic.
        adType = 4;
    }

    @Keep
    public void setBdAdvanceInteractionListener(AdStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadNext() {
        // This check ends both a first load with no configs and a chain of retries that has used
        // every entry.
        if (adConfigs.isEmpty()) {
            AdLog.log("no ad content");
            if (listener != null)
                listener.onAdFailed();
            return;
        }
        currentAd = adConfigs.get(0);
        AdLog.log("select sdk:" + currentAd.sdkTag);
        // The head is removed before its loader starts, so a later retry moves on to the next
        // config instead of repeating this one.
        adConfigs.remove(0);
        if ("bxm_channel".equals(currentAd.sdkTag)) {
            startBxmChannel();
        } else if ("gdt_channel".equals(currentAd.sdkTag)) {
            startGdtChannel();
        } else if ("csj_channel".equals(currentAd.sdkTag)) {
            startCsjChannel();
        } else {
            // Unknown tags recurse straight to the next entry; with three unknown entries, three
            // nested calls consume them and the fourth reports failure.
            loadNext();
        }
    }

    private void startCsjChannel() {
        new ExpressAdLoader(activity, this, currentAd)
                .loadExpressAd();
    }

    private void startGdtChannel() {
        new InterstitialAdLoader(activity, this, currentAd)
                .loadAd();
    }

    private void startBxmChannel() {
        new InteractionAdLoader(activity, this, currentAd).load();
    }

    @Override
    public void onLoadFailed() {
        if (listener != null)
            listener.onAdFailed();
    }

    public void onAdLoaded(AdChannel instance) {
        adInstance = instance;
        if (listener != null)
            listener.onAdSuccess();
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

    public void retry() {
        loadNext();
    }

    @Keep
    public void showAd() {
        // Does nothing until a channel has called onAdLoaded.
        if (adInstance != null)
            adInstance.show();
    }

    @Keep
    public void destroy() {
        if (adInstance != null)
            adInstance.destroy();
    }
}
