/*
 * Declares the failure, show and click callbacks that every ad listener shares.
 */
package unnamed;

import androidx.annotation.Keep;

/**
 * What every aggregated ad tells the host.
 */
@Keep
public interface BaseAdListener {

    void onAdFailed();

    void onAdShow();

    void onAdClicked();
}
