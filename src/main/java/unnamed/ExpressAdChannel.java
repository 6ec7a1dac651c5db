package unnamed;

import android.view.View;

/**
 * One express ad item. All items from one load share the same loader, so their events report under
 * one adToken.
 */
public class ExpressAdChannel extends AbstractExpressAd {
    NativeExpressLoader loader;
    private ExpressAd expressAd;

    public ExpressAdChannel(NativeExpressLoader loader, ExpressAd ad) {
        this.loader = loader;
        this.expressAd = ad;
    }

    /**
     * The listener is set before render() so the render result callbacks are not missed.
     */
    @Override
    public void doRender() {
        expressAd.setExpressInteractionListener(new ExpressAdInteractionListener(this));
        expressAd.render();
    }

    @Override
    public void destroy() {

    }

    @Override
    public View createAdView() {
        return expressAd.getExpressAdView();
    }

    /**
     * Always -1; this source gives no specific ad type.
     */
    @Override
    public int resolveAdType() {
        return -1;
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }
}
