/*
 * Requests express ads for one config and turns the returned list into ExpressAdChannel items for
 * a NativeExpressCallback. Every item holds this loader, so the shows, clicks and render outcomes
 * of all items come back through the public on methods here and reach the one callback. Shows and
 * clicks are reported with the callback's adToken before they are forwarded.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressLoader {
    Activity activity;
    NativeExpressCallback callback;
    private AdConfig adConfig;

    public NativeExpressLoader(Activity activity, NativeExpressCallback callback, AdConfig adConfig) {
        this.activity = activity;
        this.callback = callback;
        this.adConfig = adConfig;
    }

    public void load() {
        try {
            AdNativeFactory adManager = BxmAdSdk.getBxmAdManager();
            AdNative adNative = adManager.createAdNative(activity);
            AdSlot2 request = new AdSlot2.AdSlotBuilder().setAdToken(adConfig.codeId).build();
            AdEventReporter.getInstance().report(activity, 3, 3, callback.adToken, 1012);
            adNative.loadNativeExpressAd(request, new NativeExpressLoadCallback(this));
        } catch (Exception e) {
            // An exception during setup reports 1015 and calls onLoadFailed, while an error from
            // the request path goes to onLoadError instead.
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1015);
            callback.onLoadFailed();
        }
    }

    void onNativeAdsLoaded(List<ExpressAd> ads) {
        // A null or empty list counts as a failure and is reported as 1016 rather than 1014.
        if (ads != null && ads.size() != 0) {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1014);
            ArrayList<ExpressAdItem> items = new ArrayList<>();

            for (ExpressAd nativeAd : ads) {
                // One item is made per returned ad, in the list's order; for example, three ads
                // give three items that share this loader.
                items.add(new ExpressAdChannel(this, nativeAd));
            }

            callback.onAdLoaded(items);
        } else {
            AdEventReporter.getInstance().report(activity, 4, 3, callback.adToken, 1016);
            callback.onLoadFailed();
        }
    }

    public void onShowCallback() {
        AdEventReporter.getInstance().report(activity, 5, 3, callback.adToken, 1017);
        callback.onAdShow();
    }

    public void onClickCallback() {
        AdEventReporter.getInstance().report(activity, 6, 3, callback.adToken, 1018);
        callback.onAdClick();
    }

    public void onRenderFail(View view) {
        callback.onRenderFail(view);
    }

    public void onRenderSuccess(View view) {
        // A render success always passes 0.0F for both float arguments.
        callback.onRenderSuccess(view, 0.0F, 0.0F);
    }
}
