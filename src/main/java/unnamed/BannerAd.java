/*
 * Banner ad delivered by BannerAdListener.onBannerAdLoad. Callers render it, read its view and
 * interaction type, and register interaction and download listeners on it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Keep;

@Keep
public interface BannerAd {

    /**
     * 渲染广告
     */
    void render();

    /**
     * 获取广告的交互类型
     */
    int getAdInteractionType();

    /**
     * 获取广告view
     */
    View getBannerAdView();

    /**
     * 设置广告交互监听
     */
    void setBannerInteractionListener(BannerInteractionListener listener);

    /**
     * 设置下载监听
     */
    void setDownloadListener(DownloadListener listener);

    /**
     * Reports render results, either onRenderSuccess with the rendered view or onRenderFail, along
     * with show, click and close events.
     */
    @Keep
    interface BannerInteractionListener {

        /**
         * 渲染成功
         */
        public void onRenderSuccess(View view);

        /**
         * 渲染失败
         */
        public void onRenderFail();

        /**
         * banner 广告展示
         */
        public void onAdShow();

        /**
         * 广告被点击回调
         */
        public void onAdClicked();

        /**
         * 广告关闭
         */
        public void onAdClose();

    }

}
