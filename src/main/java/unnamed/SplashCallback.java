package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;

/**
 * Aggregated splash ad: tries the slot's channels in order and puts the first splash that loads
 * into the host's container.
 */
public class SplashCallback extends AdLoader {

    private ViewGroup container;
    private TextView skipView;
    private AdStateListener listener;

    @Keep
    public SplashCallback(Activity activity, ViewGroup container, TextView skipView, String adToken) {
        super(activity, null, adToken);
        this.container = container;
        this.skipView = skipView;
    }

    @Keep
    public void setBdAdvanceSplashListener(AdStateListener listener) {
        this.listener = listener;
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
            new SplashAdLoader(activity, this, currentAd, container, skipView, currentAd.codeId).load();
        } else if ("csj_channel".equals(currentAd.sdkTag)) {
            new CsjSplashLoader(activity, this, currentAd, container, skipView, currentAd.codeId).loadAd();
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

    /**
     * The splash fills the screen, so the screen is the size it accepts.
     */
    public int getAcceptedWidth() {
        return ScreenUtils.getScreenSize(activity)[0];
    }

    public int getAcceptedHeight() {
        return ScreenUtils.getScreenSize(activity)[1];
    }

    /**
     * Called once the splash view is in the container.
     */
    public void onAdLoaded() {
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

    /**
     * Skip and time-over both end here.
     */
    public void onAdDismiss() {
        if (listener != null)
            listener.onAdClose();
    }
}
