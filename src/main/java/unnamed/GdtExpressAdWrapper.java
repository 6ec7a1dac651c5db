/*
 * Wraps one native express ad view as an AbstractExpressAd and sends render, destroy, sizing and
 * bound-data lookups straight to that view. For video ads, whose pattern type is 2, the
 * constructor attaches an ExpressMediaForwarder. That forwarder reads the mediaListener field on
 * every event, so setMediaListener can be called at any time after construction.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;

public class GdtExpressAdWrapper extends AbstractExpressAd {
    private ExpressCallback callback;
    private NativeExpressADView expressView;
    /**
     * Package-private so ExpressMediaForwarder can read it on each event; stays null until
     * setMediaListener is called.
     */
    NativeExpressMediaListener mediaListener;

    @Override
    public View createAdView() {
        return getExpressView();
    }

    public GdtExpressAdWrapper(ExpressCallback cb, NativeExpressADView view) {
        this.callback = cb;
        this.expressView = view;
        // Must run after expressView is assigned, because resolveAdType reads the view's bound
        // data.
        initMediaListener();
    }

    // Video ads forward their media events to the listener set later
    private void initMediaListener() {
        if (resolveAdType() == 2) {
            expressView.setMediaListener(new ExpressMediaForwarder(this));
        }
    }

    @Override
    public void destroy() {
        expressView.destroy();
    }

    public NativeExpressADView getExpressView() {
        return expressView;
    }

    @Override
    public void doRender() {
        expressView.render();
    }

    @Override
    public int resolveAdType() {
        // The pattern type comes from the SDK's bound data, and initMediaListener compares it with
        // 2.
        return getBoundData().getAdPatternType();
    }

    public void setAdSize(ADSize size) {
        expressView.setAdSize(size);
    }

    public AdData getBoundData() {
        return expressView.getBoundData();
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    @Override
    public String getSdkTag() {
        return "gdt_channel";
    }
}
