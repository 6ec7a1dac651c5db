/*
 * Common face of a template ad from any channel, so the host can render, show and release it
 * without knowing which SDK served it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Keep;

/**
 * One loaded template ad of an aggregated slot, whatever channel served it.
 */
@Keep
public interface ExpressAdItem {

    /**
     * Renders the ad; the result reaches BDAdvanceNativeExpressListener.
     */
    void render();

    View getExpressAdView();

    int getAdType();

    void destroy();

    /**
     * Names the channel that served the ad.
     */
    String getSdkTag();
}
