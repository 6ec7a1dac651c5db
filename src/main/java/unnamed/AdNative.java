/*
 * Loading contract for every ad type. Each load method takes an AdSlot2 or a simpler key plus a
 * listener, and results come back through that listener. Every listener has an error callback with
 * a code and message and one success callback carrying the loaded ad object. loadShowClickAd is
 * the only method here that takes no listener.
 */
package unnamed;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public interface AdNative {

    /**
     * 请求Native广告
     */
    void loadNativeExpressAd(@NonNull AdSlot2 adSlot, @NonNull NativeExpressAdListener adListener);

    /**
     * 获取唤醒广告参数
     */
    void loadWakeAd(String category, WakeAdListener listener);

    /**
     * 请求按钮广告
     */
    void loadButtonAd(@NonNull AdSlot2 adSlot, @NonNull ButtonAdListener listener);

    /**
     * 点击回传
     */
    void loadShowClickAd(String activeId);

    /**
     * 请求横幅广告
     */
    void loadBannerAd(@NonNull AdSlot2 adSlot, @NonNull BannerAdListener listener);


    /**
     * 请求插屏广告
     */
    void loadInteractionAd(@NonNull AdSlot2 adSlot, @NonNull InteractionAdListener listener);

    /**
     * 请求悬浮框广告
     */
    void loadFloatIconAd(@NonNull AdSlot2 adSlot, @NonNull FloatIconAdListener listener);

    /**
     * 请求激励视频广告
     */
    void loadRewardVideoAd(@NonNull AdSlot2 adSlot, @NonNull RewardVideoAdListener listener);

    /**
     * 请求全屏视频广告
     */
    void loadFullVideoAd(@NonNull AdSlot2 adSlot, @NonNull FullVideoAdListener listener);

    /**
     * 开屏广告
     */
    void loadSplashAd(@NonNull AdSlot2 adSlot, @NonNull SplashAdListener listener);

    /**
     * 信息流广告
     */
    void loadFeedAd(@NonNull AdSlot2 slot, @NonNull FeedAdListener listener);

    /**
     * Feed loads deliver a list of NativeAd, so one request can yield several ads.
     */
    @Keep
    interface FeedAdListener {

        void onError(int code, String message);

        void onFeedAdLoad(List<NativeAd> ads);
    }

    /**
     * Express loads also deliver a list, here of ExpressAd.
     */
    @Keep
    interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<ExpressAd> ads);
    }

    /**
     * Banner, interaction, float-icon, splash, reward-video, full-video and button listeners each
     * deliver a single ad object.
     */
    @Keep
    interface BannerAdListener {

        void onError(int code, String message);

        void onBannerAdLoad(BannerAd ad);
    }

    @Keep
    interface InteractionAdListener {

        void onError(int code, String message);

        void onInteractionAdLoad(InteractionAd ad);
    }

    @Keep
    interface FloatIconAdListener {

        void onError(int code, String message);

        void onFloatIconAdLoad(FloatIconAd ad);
    }

    @Keep
    interface SplashAdListener {

        /**
         * Same shape as the other listeners' onError, with a code and a message.
         */
        void onError(int code, String msg);

        void onSplashAdLoad(SplashAd ad);
    }

    @Keep
    interface RewardVideoAdListener {
        void onError(int code, String message);

        /**
         * 激励视频广告加载回调
         */
        void onRewardVideoAdLoad(RewardVideoAd ad);
    }

    @Keep
    interface FullVideoAdListener {
        void onError(int code, String message);
        /**
         * 全屏视频加载回调
         *
         * @param ad 全屏视频对象
         */

        void onFullVideoAdLoad(FullVideoAd2 ad);
    }

    @Keep
    interface ButtonAdListener {

        void onButtonAdLoad(ButtonAd ad);

        void onError(int code, String message);
    }

    interface WakeAdListener {

        /**
         * 唤醒广告获取成功
         */
        void onWakeAdLoad(WakeAdInfo info);

        /**
         * 唤醒广告获取异常回调
         */
        void onError2(int code, String message);
    }

}
