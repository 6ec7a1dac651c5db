/*
 * Declares the interstitial ad contract. Callers set the interaction and download listeners, call
 * render() to preload the image, then show the ad on the main thread. Show, click, dismiss and
 * render results come back through the nested listener.
 */
package unnamed;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

@Keep
public interface InteractionAd {

    /**
     * 显示交互广告
     * <p>
     * 需要注意的是，如果显示多次，只会显示一次。
     */
    @MainThread
    void showInteractionAd();

    void setAdInteractionListener(InteractionAdListener listener);

    void setDownloadListener(DownloadListener downloadListener);


    /**
     * 用于预加载图片资源.
     */
    void render();

    /**
     * 获取当前广告的交互形式
     */
    int getAdInteractionType();

    /**
     * 广告事件监听接口
     */
    @Keep
    interface InteractionAdListener {

        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail();
    }
}
