/*
 * Adds load-success and close callbacks to the show, click and failure callbacks of
 * BaseAdListener.
 */
package unnamed;

import androidx.annotation.Keep;

/**
 * Hears an aggregated interstitial or splash ad: loaded, shown, clicked, closed or failed.
 */
@Keep
public interface AdStateListener extends BaseAdListener {

    void onAdSuccess();

    void onAdClose();
}
