/*
 * Exposes one AdData as a native ad. The text, icon and image getters read straight from the data,
 * and getAdView builds a video player only for video ads. registerViewForInteraction passes
 * visibility, click and download handling to a NativeClickHandler created in the constructor. That
 * handler calls releasePlayer when the monitored container is released.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayer;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayerStandard;

import java.util.List;

/**
 * Native广告
 */
public class NativeAdController implements NativeAd {

    private Context context;
    private AdData adModel;
    private AdSlot2 adSlot;
    private JCVideoPlayerStandard videoPlayer;
    private NativeClickHandler clickHandler;

    /**
     * 构造方法
     *
     * @param adModel 广告数据模型
     */
    public NativeAdController(Context context, AdData adModel, AdSlot2 adSlot) {
        this.context = context;
        this.adModel = adModel;
        this.adSlot = adSlot;
        // The handler is created once per ad and shared by every later bind and download listener
        // setting.
        clickHandler = new NativeClickHandler(this.context, this, adModel);
    }

    @Override
    public String getTitle() {
        return adModel.getTitle();
    }

    @Override
    public String getDescription() {
        return adModel.getDescription();
    }

    @Override
    public String getButtonText() {
        return adModel.getButtonText();
    }

    @Override
    public String getIcon() {
        return adModel.getIconUrl();
    }

    @Override
    public List<String> getImageList() {
        return adModel.getImageList();
    }

    @Override
    public View getAdView() {
        // The player is built only once and then reused. For an ad without video, videoPlayer
        // stays null, so this returns null.
        if (adModel.hasVideo() && videoPlayer == null) {
            videoPlayer = new JCVideoPlayerStandard(context);
            videoPlayer.setUp(adModel.getVideoUrl(), 0, "");
            loadThumbnail();
        }
        return videoPlayer;
    }

    private void loadThumbnail() {
        // The thumbnail is loaded into the player only when the data has a non-empty thumbnail
        // URL.
        if (!TextUtils.isEmpty(adModel.getThumbImageUrl())) {
            ImageLoader.getInstance().load(context, adModel.getThumbImageUrl(), videoPlayer.getThumbImageView());
        }
    }

    void releasePlayer() {
        if (videoPlayer != null) {
            // releaseAllVideos is static and is skipped when this ad never built a player.
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public int getImageMode() {
        return adModel.getImageMode();
    }

    @Override
    public int getInteractionType() {
        return adModel.getInteractionType();
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickView, NativeInteractionListener listener) {
        // A null container or click list fails here, before anything is bound; the interaction
        // listener itself may be null.
        Preconditions.checkNotNull(container, "container不能为null");
        Preconditions.checkNotNull(clickView, "clickView不能为null");
        clickHandler.bindView(container, clickView, listener);
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        // Stored in the handler, where later download events read it.
        clickHandler.setDownloadListener(downloadListener);
    }

}
