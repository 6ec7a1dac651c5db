/*
 * Adapts the ExpressAdItem methods render, getExpressAdView and getAdType to three abstract hooks
 * that subclasses implement, and each public method forwards straight to its hook.
 */
package unnamed;

import android.view.View;

public abstract class AbstractExpressAd implements ExpressAdItem {

    public abstract void doRender();

    public abstract View createAdView();

    public abstract int resolveAdType();

    @Override
    public void render() {
        doRender();
    }

    @Override
    public View getExpressAdView() {
        return createAdView();
    }

    @Override
    public int getAdType() {
        return resolveAdType();
    }
}
