/*
 * Defines the public contract for a reward video ad: callers set an interaction listener and a
 * download listener, call showRewardVideoAd, and can read the interaction type. The nested
 * listener receives show, click, completion, reward, error and close events.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface RewardVideoAd {
    void setRewardVideoAdInteractionListener(RewardVideoAdListener interactionListener);

    void setDownloadListener(DownloadListener downloadListener);

    void showRewardVideoAd(Context activity);


    int getAdInteractionType();


    @Keep
    interface RewardVideoAdListener {
        void onAdShow();

        void onAdClicked();

        void onPlayCompleted();

        void onRewardVerify();

        void onPlayError();

        void onAdClose();
    }
}
