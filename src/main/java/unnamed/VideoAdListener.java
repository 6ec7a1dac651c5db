/*
 * Adds video completion, skip, close and load callbacks to the base ad listener.
 */
package unnamed;

import androidx.annotation.Keep;

/**
 * 视频广告监听
 */
@Keep
public interface VideoAdListener extends BaseAdListener {

    void onVideoComplete();

    void onSkippedVideo();

    void onAdClose();

    void onAdLoad();
}
