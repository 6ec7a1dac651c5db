/*
 * Builds an express ad that shows either a video player or a static image, chosen by whether the
 * ad data has a video. The constructor creates the view and wires click, close and monitor
 * callbacks. render() binds the text, then either sets up the player and its thumbnail or loads
 * the main image. Render results reach the ad listener through an image-load bridge. Closing the
 * ad, or releasing its view, also calls the player library's static releaseAllVideos after the
 * base class has done its work.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bxm.sdk.ad.advance.BxmEmptyView;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayer;

/**
 * 支持视频的模板广告
 */
public class ExpressVideoAd extends AbstractBxmExpressAd {

    private AdSlot2 template;
    VideoExpressView videoView;

    /**
     * 模板广告
     *
     * @param context  context
     * @param template 模板数据
     * @param adData   广告数据
     */
    public ExpressVideoAd(Context context, AdSlot2 template, AdData adData) {
        super(context, adData);
        this.template = template;
        initView();
    }

    private void initView() {
        videoView = new VideoExpressView(context, template, adData.getTemplateType());

        // add close listener
        videoView.setOnClickListener(new ExpressVideoContentClickListener(this));
        videoView.getCloseButton().setOnClickListener(new ExpressVideoCloseClickListener(this));

        // Only video ads make the player visible here. For image ads, bindData later sets it to
        // GONE.
        if (getVideoType() == 2) {
            videoView.getVideoPlayer().setVisibility(View.VISIBLE);
        }

        // find empty view
        BxmEmptyView bxmEmptyView = findEmptyView(videoView);
        if (bxmEmptyView == null) {
            bxmEmptyView = new BxmEmptyView(context, videoView);
            videoView.addView(bxmEmptyView);
        }
        bxmEmptyView.setViewMonitorListener(new ExpressVideoEmptyViewListener(this));
    }

    @Override
    protected void cancelDownload() {
        super.cancelDownload();

        // The release call is static and not tied to this view. It runs after the base class has
        // cancelled the download.
        if (videoView.getVideoPlayer() != null) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected void notifyClosed() {
        super.notifyClosed();

        if (videoView.getVideoPlayer() != null) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public View getExpressAdView() {
        return videoView;
    }

    @Override
    public void render() {
        bindData();
    }

    private void bindData() {
        videoView.getTitleView().setText(adData.getTitle());
        videoView.getTitleView().setVisibility(TextUtils.isEmpty(adData.getTitle()) ? View.GONE : View.VISIBLE);
        videoView.getSubtitleView().setText(adData.getDescription());

        ImageView adImage = videoView.getAdImage();

        if (getVideoType() == 2) {
            videoView.getVideoPlayer().setUp(adData.getVideoUrl(), 0, "");
            ImageView thumbImageView = videoView.getVideoPlayer().getThumbImageView();
            // With no thumbnail URL nothing is loaded, so success is reported at once. Otherwise
            // the thumbnail load decides success or failure through the bridge.
            if (TextUtils.isEmpty(adData.getThumbImageUrl())) {
                if (adListener != null) {
                    adListener.onRenderSuccess(videoView);
                }
            } else {
                loadImage(thumbImageView, adData.getThumbImageUrl());
            }

        } else {
            videoView.getVideoPlayer().setVisibility(View.GONE);
            loadImage(adImage, adData.getImageUrl());
        }
    }

    private void loadImage(ImageView imageView, String url) {
        ImageLoader.getInstance()
                .setListener(new ExpressVideoRenderBridge(this))
                .load(context, url, imageView);
    }


    /**
     * 视频广告返回2，否则返回1
     */
    private int getVideoType() {
        // hasVideo true gives 2 and false gives 1. Only the value 2 is tested in this class.
        return adData.hasVideo() ? 2 : 1;
    }
}
