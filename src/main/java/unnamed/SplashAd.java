/*
 * Defines the public contract for a splash ad: callers take the splash view, set an interaction
 * listener and a download listener, and read the interaction type. The nested listener receives
 * show, click, skip and time-over events.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Keep;

@Keep
public interface SplashAd {
    View getSplashView();

    void setSplashInteractionListener(SplashAdListener adListener);

    void setBxmDownloadListener(DownloadListener bxmDownloadListener);

    int getAdInteractionType();

    @Keep
    interface SplashAdListener {
        void onAdShow();

        void onAdClicked();

        //跳过
        void onAdSkip();

        //播放完成，或者图片展示5s结束
        void onAdTimeOver();
    }
}
