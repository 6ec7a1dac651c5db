package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * Native广告
 */
@Keep
public interface NativeAd {

    /**
     * Callbacks for a native ad. Both callbacks pass back the ad itself, and a click also passes
     * the view that was clicked. Show is reported when the monitor view detects display. Clicks
     * come from every view the host registered.
     */
    @Keep
    interface NativeInteractionListener {
        /**
         * 展示回调
         *
         * @param ad 广告
         */
        void onAdShow(NativeAd ad);

        /**
         * 点击回调
         *
         * @param view 点击的view
         * @param ad   广告
         */
        void onAdClicked(View view, NativeAd ad);
    }

    /**
     * 获取标题
     */
    String getTitle();

    /**
     * 获取描述
     */
    String getDescription();

    /**
     * 获取按钮文本
     */
    String getButtonText();

    /**
     * 获取图标
     */
    String getIcon();

    /**
     * 获取图片列表
     */
    List<String> getImageList();

    /**
     * 获取广告view，如果是视频类型的则返回视频view
     */
    View getAdView();

    /**
     * 获取素材类型
     */
    int getImageMode();

    /**
     * 根据广告类型返回广告交互操作
     */
    int getInteractionType();

    /**
     * 将广告布局注册给sdk。使其具备广告功能
     *
     * @param container 容器
     * @param clickView 需要响应用户点击的view集合
     * @param listener  广告交互监听
     */
    void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickView, NativeInteractionListener listener);

    /**
     * 下载监听
     */
    void setDownloadListener(DownloadListener listener);

}
