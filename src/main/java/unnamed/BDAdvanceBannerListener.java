/*
 * Adds a dislike callback to the base show, click and failure callbacks.
 */
package unnamed;

import androidx.annotation.Keep;

/**
 * Hears an aggregated banner ad, including the user's dislike.
 */
@Keep
public interface BDAdvanceBannerListener extends BaseAdListener {

    void onDislike();
}
