/*
 * Requests a splash ad for one slot config and hands the result to a SplashLoadListener built with
 * this loader. That listener and CsjSplashInteractionListener read this loader's package fields to
 * reach the callback, container and hint view. loadAd initialises the SDK, builds a slot sized
 * from the callback, reports the request and starts the load with the config's timeout.
 * Synchronous failures are reported with 1006 and turned into onLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Loads a splash ad into the given container, sized to the callback's accepted width and height.
 * SplashLoadListener and CsjSplashInteractionListener reach these package fields through the loader.
 */
public class CsjSplashLoader {
    Activity activity;
    SplashCallback callback;
    private AdConfig config;
    /**
     * Not read in this class. It is held for code that reaches it through the loader.
     */
    ViewGroup container;
    TextView hintView;
    private String label;

    public CsjSplashLoader(Activity activity,
            SplashCallback callback,
            AdConfig config,
            ViewGroup container,
            TextView hintView, String label) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
        this.container = container;
        this.hintView = hintView;
        this.label = label;
    }

    /**
     * TtAdSdkHelper.getManager throws unless init ran. Both calls sit in the same try, so that
     * throw becomes onLoadFailed.
     */
    public void loadAd() {
        try {
            TtAdSdkHelper.init(activity.getApplicationContext(), config.appId);
            TTAdManager ttAdManager = TtAdSdkHelper.getManager();
            // The accepted image size comes from the callback, so the host's width and height set
            // what is requested.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(callback.getAcceptedWidth(), callback.getAcceptedHeight())
                    .build();
            TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
            // 1003 is reported before loadSplashAd, so even an immediate throw leaves this event
            // followed by 1006.
            AdEventReporter.getInstance().report(activity, 3, 1, callback.adToken, 1003);
            // config.timeout bounds the SDK wait. When it runs out, SplashLoadListener.onTimeout
            // reports the failure.
            ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(this), config.timeout);
        } catch (Throwable e) {
            // The full stack trace goes to the Android log under a fixed tag, not through AdLog.
            Log.e("BDAdvance SDK", Log.getStackTraceString(e));
            AdEventReporter.getInstance().report(activity, 4, 1, callback.adToken, 1006);
            callback.onLoadFailed();
        }
    }
}
