/*
 * Loads template ads for one slot config and reports the results to NativeExpressCallback. loadAd
 * initialises GDT, sizes the request from the callback and starts the load with this object as
 * listener. The SDK then calls onNoAD or onADLoaded, and later sends render, exposure and click
 * events for the returned views. Setup failures and empty results go to onLoadFailed, while a
 * no-ad reply goes to onLoadError.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads template ads through GDT and wraps each view in a GdtExpressAdWrapper. Every event of every
 * view reaches the one NativeExpressCallback.
 */
public class ExpressCallback implements NativeExpressADListener {
    private Activity activity;
    private NativeExpressCallback callback;
    /**
     * Supplies appId for init and codeId for the request.
     */
    private AdConfig config;

    public ExpressCallback(Activity activity, NativeExpressCallback callback, AdConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    public void loadAd() {
        try {
            GdtSdkHelper.init(activity, config.appId);
            ADSize size = new ADSize(callback.getExpressWidth(), callback.getExpressHeight());
            // Width and height come from the callback, so the host's express size shapes every
            // returned view.
            NativeExpressAD expressAD = new NativeExpressAD(activity, size, config.codeId, this);
            AdEventReporter.getInstance().report(activity, 3, 2, callback.adToken, 1008);
            // getAdCount sets how many views one load asks for.
            expressAD.loadAD(callback.getAdCount());
        } catch (Throwable e) {
            // A setup failure goes to onLoadFailed; SDK errors go to onLoadError instead.
            AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1010);
            callback.onLoadFailed();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Code and message are logged with no separator.
        AdLog.log(adError.getErrorCode() + adError.getErrorMsg());
        // The SDK's error code is reported as the event code, in place of a fixed one.
        AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, adError.getErrorCode());
        callback.onLoadError();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // Null or empty is a failure through onLoadFailed, not onLoadError.
        if (views == null || views.isEmpty()) {
            AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1011);
            callback.onLoadFailed();
            return;
        }
        // 1009 is reported once per batch.
        AdEventReporter.getInstance().report(activity, 4, 2, callback.adToken, 1009);
        List<ExpressAdItem> items = new ArrayList<>();
        for (NativeExpressADView view : views) {
            // Each wrapper gets this listener along with its view. The view's later events arrive
            // in this class, not in the wrapper.
            items.add(new GdtExpressAdWrapper(this, view));
        }
        callback.onAdLoaded(items);
    }

    /**
     * GDT gives no rendered size; 0 is passed for both.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        callback.onRenderSuccess(view, 0.0F, 0.0F);
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        // 1023 is reported for each exposed view. If several views are shown, the callback hears
        // onAdShow several times.
        AdEventReporter.getInstance().report(activity, 5, 2, callback.adToken, 1023);
        callback.onAdShow();
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        // 1024 is reported and onAdClick is called on every click of any view.
        AdEventReporter.getInstance().report(activity, 6, 2, callback.adToken, 1024);
        callback.onAdClick();
    }
}
