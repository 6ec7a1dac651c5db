/*
 * Adds load, close, play-completion and reward callbacks to BaseAdListener for aggregated reward
 * videos.
 */
package unnamed;

import androidx.annotation.Keep;

/**
 * Hears an aggregated reward video ad.
 */
@Keep
public interface AdCallback extends BaseAdListener {

    void onAdLoad();

    void onAdClose();

    void onPlayCompleted();

    void onReward();
}
