package unnamed;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 全屏视频广告
 */
@Keep
public interface FullVideoAd2 {

    /**
     * 显示全屏广告
     */
    void showFullVideoAd(Context context);

    /**
     * set 广告事件监听
     */
    void setFullVideoAdInteractionListener(FullVideoInteractionListener listener);

    /**
     * set 下载事件监听
     */
    void setDownloadListener(DownloadListener downloadListener);

    /**
     * 获取当前广告的交互形式
     */
    int getAdInteractionType();

    /**
     * 广告事件监听接口
     */
    @Keep
    interface FullVideoInteractionListener {

        /**
         * 广告显示
         */
        void onAdShow();

        /**
         * 广告点击
         */
        void onAdClicked();

        /**
         * 广告关闭
         */
        void onAdClose();

        /**
         * 广告视频播放完成
         */
        void onPlayComplete();

        /**
         * 用户提前结束广告
         */
        void onSkippedVideo();
    }
}
