package unnamed;

import android.view.View;

import androidx.annotation.Keep;

/**
 * 模板广告
 */
@Keep
public interface ExpressAd {

    /**
     * 获得模板广告的视图
     *
     * @return 模板广告视图
     */
    View getExpressAdView();

    /**
     * 渲染数据
     */
    void render();

    /**
     * 设置监听.
     */
    void setExpressInteractionListener(ExpressAdListener listener);

    /**
     * 设置下载监听
     */
    void setDownloadListener(DownloadListener downloadListener);

    /**
     * 获取广告交互类型。
     * <p>
     * 2为下载App，9为打开DeepLink，6为打开网页，
     * 其他类型的交互类型不做额外处理。
     */
    int getAdInteractionType();

    /**
     * 广告事件监听接口
     */
    @Keep
    interface ExpressAdListener {

        /**
         * 广告展示
         */
        void onAdShow();

        /**
         * 渲染成功
         *
         * @param view 被展示的视图
         */
        void onRenderSuccess(View view);

        /**
         * 渲染失败
         *
         * @param view 被展示的视图
         */
        void onRenderFail(View view);

        /**
         * 广告点击
         */
        void onAdClicked();

        /**
         * Receives the ad view. In AbstractBxmExpressAd this call comes while the view is still
         * attached, before it is removed from its parent.
         */
        void onAdClose(View view);
    }
}
