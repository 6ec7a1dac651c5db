/*
 * Callback with no arguments, so the listener is not told why no ad was had.
 */
package unnamed;

import androidx.annotation.Keep;

/**
 * Hears that an ad could not be had.
 */
@Keep
public interface AdFailedListener {

    void onAdFailed();
}
