package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Aggregated template ad: tries the slot's channels in order and hands the host the ExpressAdItems
 * of the first channel that loads. The host renders them.
 */
public class NativeExpressCallback extends AdLoader {

    private BDAdvanceNativeExpressListener listener;
    private int adCount = 1;
    private int expressWidth = 640;
    private int expressHeight = 320;
    private int imageWidth;
    private int imageHeight;

    @Keep
    public NativeExpressCallback(Activity activity, String adToken) {
        super(activity, null, adToken);
    }

    @Keep
    public void setBdAdvanceNativeExpressListener(BDAdvanceNativeExpressListener listener) {
        this.listener = listener;
    }

    @Keep
    public NativeExpressCallback setAdCount(int adCount) {
        this.adCount = adCount;
        return this;
    }

    @Keep
    public NativeExpressCallback setExpressViewAcceptedSize(int width, int height) {
        this.expressWidth = width;
        this.expressHeight = height;
        return this;
    }

    @Keep
    public NativeExpressCallback setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getExpressWidth() {
        return expressWidth;
    }

    public int getExpressHeight() {
        return expressHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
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
            new NativeExpressLoader(activity, this, currentAd).load();
        } else if ("csj_channel".equals(currentAd.sdkTag)) {
            new NativeExpressAdLoader(activity, this, currentAd).loadExpressAd();
        } else if ("gdt_channel".equals(currentAd.sdkTag)) {
            new ExpressCallback(activity, this, currentAd).loadAd();
        } else {
            loadNext();
        }
    }

    /**
     * A channel that could not start or gave no ad (or a failed config request, which leaves the
     * list empty) tries the next.
     */
    @Override
    public void onLoadFailed() {
        loadNext();
    }

    /**
     * An error answered by a channel's SDK ends the load.
     */
    public void onLoadError() {
        if (listener != null)
            listener.onAdFailed();
    }

    public void onAdLoaded(List<ExpressAdItem> list) {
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

    public void onRenderSuccess(View view, float width, float height) {
        if (listener != null)
            listener.onRenderSuccess(view, width, height);
    }

    public void onRenderFail(View view) {
        if (listener != null)
            listener.onRenderFail(view);
    }

    public void onDislike(View view) {
        if (listener != null)
            listener.onDislike(view);
    }
}
