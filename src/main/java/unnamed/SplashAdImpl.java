/*
 * Drives a splash ad. Construction builds a BxmSplashView with click handlers on its image and
 * skip text, plus a BxmEmptyView that reports show and release. renderAd then loads an image for
 * ad type 1 or starts a video for type 2, reporting through the caller's callback. On show,
 * listeners get onAdShow, the impression URLs are reported once, and image ads start a one-second
 * countdown on a main-looper handler that calls onAdTimeOver after five ticks. Video ads instead
 * end when playback completes. Clicks dispatch by interaction type to a download, a deep link or a
 * web page and then report click URLs. Skipping stops the countdown and video, and releasing the
 * view cancels any download.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.BxmEmptyView;
import com.bxm.sdk.ad.advance.splash.BxmSplashView;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayer;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayerSimple;

public class SplashAdImpl implements MainLooperHandler.HandlerCallback, SplashAd {
    /**
     * The message id carried by each countdown tick.
     */
    private static final int TIME_OUT = 1;

    private BxmSplashView splashView;
    private Context context;
    private AdData adData;

    private JCVideoPlayerSimple videoPlayer;

    private AppDownloader appDownloader;
    /**
     * Package-visible because SplashDownloadListener reads it at every download event.
     */
    DownloadListener downloadListener;
    private SplashAdListener interactionListener;

    /**
     * Bound to the main looper, so handleMessage and every countdown tick run on the UI thread.
     */
    private MainLooperHandler handler = new MainLooperHandler(Looper.getMainLooper(), this);
    /**
     * Each TIME_OUT message decrements this, so starting from 5 the fifth tick, about five seconds
     * after onShow, reaches 0 and calls onTimeOver.
     */
    private int countdown = 5; // 展示倒计时

    private boolean impressionReported = false; // 标记曝光是否已上报

    public SplashAdImpl(@Nullable Context context, @Nullable AdData adData) {
        this.context = context;
        this.adData = adData;
        initSplashView();
    }

    private void initSplashView() {
        splashView = new BxmSplashView(context);
        splashView.getImageView().setOnClickListener(new SplashImageClickListener(this));

        splashView.getTextView().setOnClickListener(new SplashSkipClickListener(this));

        // Only this monitor drives onShow and stopDownload; without it, no impression or countdown
        // would ever start.
        final BxmEmptyView bxmEmptyView = new BxmEmptyView(context, splashView);
        splashView.addView(bxmEmptyView);
        bxmEmptyView.setViewMonitorListener(new SplashEmptyViewListener(this));
    }

    /**
     * Cancels, unregisters and drops the downloader, so the next download click builds a fresh one
     * in startDownload.
     */
    final void stopDownload() {
        if (appDownloader != null) {
            appDownloader.cancel();
            appDownloader.unregister(context);
            appDownloader = null;
        }
    }

    /**
     * Reached both from the countdown hitting 0 and from video completion through
     * SplashVideoPlayListener.
     */
    final void onTimeOver() {
        if (interactionListener != null)
            interactionListener.onAdTimeOver();
        //关闭倒计时
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getSplashView() {
        return splashView;
    }

    @Override
    public void setSplashInteractionListener(SplashAdListener adListener) {
        this.interactionListener = adListener;
    }

    @Override
    public void setBxmDownloadListener(DownloadListener bxmDownloadListener) {
        this.downloadListener = bxmDownloadListener;
    }

    @Override
    public int getAdInteractionType() {
        // Returns 0 without ad data; 0 matches none of the branches in onAdClick.
        return adData == null ? 0 : adData.getInteractionType();
    }

    @Override
    public void handleMessage(Message msg) {
        // Trace from 5: ticks leave 4, 3, 2 and 1 and each schedules the next one a second later;
        // the fifth leaves 0 and calls onTimeOver. A value below 0 neither fires nor reschedules.
        if (msg.what == TIME_OUT) {
            countdown--;
            if (countdown == 0) {
                onTimeOver();
            } else if (countdown > 0) {
                handler.sendEmptyMessageDelayed(TIME_OUT, 1000L);
            }
        }
    }

    /**
     * Skipping notifies the listener, tracks a coded event for this ad's platform id and stops
     * countdown and video; it does not also send onAdTimeOver.
     */
    final void onSkip() {
        if (interactionListener != null)
            interactionListener.onAdSkip();

        AdEventTracker.getInstance().trackWithCode(
                context,
                adData.getPlatformAdId(),
                15107);

        releaseVideo();
    }

    /**
     * Removing every handler message stops the countdown; releaseAllVideos runs only when this ad
     * created a player.
     */
    private void releaseVideo() {
        handler.removeCallbacksAndMessages(null);
        if (videoPlayer != null)
            JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 渲染图片或视频，结果通过回调返回
     */
    public void renderAd(RenderResultCallback callback) {
        // Image result arrives later through SplashRenderCallback; ad type 2 is handled as video
        // and any other type fails.
        if (adData.getAdType() == 1) {
            ImageLoader.getInstance().setListener(new SplashRenderCallback(this, callback)).load(context, adData.getImageUrl(), splashView.getImageView());
        } else if (adData.getAdType() == 2) {
            // Hides the image, plays the video URL in a new player and puts it into the video
            // container in place of any earlier child. Success is reported right away, before any
            // frame plays.
            splashView.getImageView().setVisibility(View.GONE);
            videoPlayer = new JCVideoPlayerSimple(context);
            videoPlayer.setUp(adData.getVideoUrl(), 1, "");
            videoPlayer.startVideo();
            videoPlayer.setJcVideoListener(new SplashVideoPlayListener(this));
            videoPlayer.setJcBuriedPoint(new VideoEventTracker(context, adData));

            splashView.getVideoFl().removeAllViews();
            splashView.getVideoFl().addView(videoPlayer);
            callback.onRenderSuccess();
        } else {
            callback.onRenderFail();
        }
    }

    final void onShow() {
        if (interactionListener != null)
            interactionListener.onAdShow();
        // Only image ads start the countdown; a video ad's end comes from SplashVideoPlayListener.
        if (adData.getAdType() == 1)
            handler.sendEmptyMessageDelayed(TIME_OUT, 1000L);

        // Safe to reach on every show event, since reportImpression sends the URLs only on its
        // first call.
        reportImpression();
    }

    final void onAdClick() {
        if (interactionListener != null)
            interactionListener.onAdClicked();

        // Type 2 starts a download, type 9 a deep link and type 6 a web page. Both navigation
        // cases stop the countdown and video first, and any other type only notifies the listener
        // and reports the click.
        int interactionType = getAdInteractionType();
        if (interactionType == 2) {
            startDownload();
        } else if (interactionType == 9) {
            releaseVideo();
            openDeepLink();
        } else if (interactionType == 6) {
            releaseVideo();
            openWebPage();
        }
        // Click URLs are sent on every click, unlike impressions, which are sent once per
        // instance.
        reportClick();
    }

    private void reportImpression() {
        if (impressionReported)
            return;
        impressionReported = true;
        AdEventTracker.getInstance().track(context, adData.getShowReportUrls());
    }

    private void reportClick() {
        AdEventTracker.getInstance().track(context, adData.getClickReportUrls());
    }

    /**
     * The downloader and its listener are created on the first download click and reused until
     * stopDownload clears them; the download runs with the application context.
     */
    private void startDownload() {
        if (appDownloader == null) {
            appDownloader = new AppDownloader();
            appDownloader.setListener(new SplashDownloadListener(this));
        }
        appDownloader.download(context.getApplicationContext(), adData);
    }

    private void openDeepLink() {
        // Opens nothing when the ad data says the deep link cannot be opened; otherwise both the
        // deep link and the web URL go to DeepLinkOpener.
        if (!adData.canOpenDeeplink())
            return;
        DeepLinkOpener.open(context, adData.getDeeplinkUrl(), adData.getWebUrl());
    }

    private void openWebPage() {
        if (!adData.canOpenWebPage()) {
            return;
        }
        // Opens BxmWebActivity with the ad's web URL under the extra key "url".
        Intent intent = new Intent(context, BxmWebActivity.class);
        intent.putExtra("url", adData.getWebUrl());
        context.startActivity(intent);
    }
}
