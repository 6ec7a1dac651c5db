/*
 * Loads a batch of unified native ads and also acts as their load listener. loadAd initializes the
 * SDK, caps video duration at 15, turns off download confirmation, reports the request and asks
 * for callback.getAdCount() ads. Each returned ad is wrapped in a NativeAdWrapper that points back
 * here, so later exposure, click and error events from NativeEventForwarder reach the same
 * FeedAdCallback. A thrown exception, onNoAD and an empty list all end in onLoadFailed.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader implements NativeADUnifiedListener {
    private Activity activity;
    private AdConfig config;
    private FeedAdCallback callback;
    private NativeUnifiedAD nativeAd;

    public NativeAdLoader(Activity activity, FeedAdCallback feedAdCallback, AdConfig feedConfig) {
        this.activity = activity;
        this.callback = feedAdCallback;
        this.config = feedConfig;
    }

    public void loadAd() {
        try {
            GdtSdkHelper.init(activity, config.appId);
            nativeAd = new NativeUnifiedAD(activity, config.codeId, this);
            nativeAd.setMaxVideoDuration(15);
            nativeAd.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
            AdEventReporter.getInstance().report(activity, 3, 2, callback.adToken, 1008);
            nativeAd.loadData(callback.getAdCount());
        } catch (Throwable e) {
            AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1010);
            callback.onLoadFailed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        AdLog.log(adError.getErrorCode() + adError.getErrorMsg());
        AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, adError.getErrorCode());
        callback.onLoadFailed();
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Null and empty lists both count as a failed load and are reported with code 1011, which
        // keeps them apart from onNoAD.
        if (list == null || list.isEmpty()) {
            AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1011);
            callback.onLoadFailed();
            return;
        }
        AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1009);
        List<FeedAdItem> items = new ArrayList<>();
        for (NativeUnifiedADData ad : list) {
            // Each wrapper keeps this loader, and that link routes its per-ad events back to
            // callback.
            items.add(new NativeAdWrapper(ad, this));
        }
        callback.onAdLoaded(items);
    }

    public void onExposed() {
        callback.onAdShow();
    }

    public void onClicked() {
        callback.onAdClick();
    }

    /**
     * Errors on a single shown ad also end in onLoadFailed, so the callback cannot tell them apart
     * from a failed load.
     */
    public void onFailed() {
        callback.onLoadFailed();
    }

    /**
     * Status changes are accepted and ignored here.
     */
    public void onStatusChanged() {
    }
}
