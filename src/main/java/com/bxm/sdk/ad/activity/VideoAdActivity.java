/*
 * Base class for the full-screen video ad activities. onCreate reads the ad, the download listener
 * and, through takeListener, the subclass's listener from AdCache, and finishes at once if there
 * is no ad. Otherwise it builds a black layout with the player and a close button, hides the
 * system bars, and starts the video. It then tracks the show URLs and calls onShow. Player
 * completion sets completed and then calls onCompleted. A tap on the player runs the ad's action.
 * The close button and back both go through closeAd. onDestroy stops every player and tears down
 * any downloader.
 */
package com.bxm.sdk.ad.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bianxianmao.sdk.R;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayer;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayerSimple;

import unnamed.AdCache;
import unnamed.AdData;
import unnamed.AdEventTracker;
import unnamed.VideoEventTracker;
import unnamed.AppDownloader;
import unnamed.DeepLinkOpener;
import unnamed.DimensionUtil;
import unnamed.DownloadListener;
import unnamed.VideoPlayListener;

/**
 * Plays the cached ad's video full screen with a close button; a tap on the video runs the ad's
 * action. The two video ad activities tell their own listeners.
 */
abstract class VideoAdActivity extends Activity {

    /**
     * Package-visible so subclasses can read these; buriedPoint and completed are used in
     * onClosed.
     */
    AdData adModel;
    DownloadListener downloadListener;
    VideoEventTracker buriedPoint;
    boolean completed;
    /**
     * Created on the first download tap and reused, so later taps go to the same downloader.
     */
    private AppDownloader appDownloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adModel = AdCache.getInstance().getAdModel();
        downloadListener = AdCache.getInstance().getDownloadListener();
        // takeListener runs before the null check. When the activity then finishes at once, no
        // player or close button is built, so none of the hooks are ever called.
        takeListener();
        if (adModel == null) {
            finish();
            return;
        }
        // Only an explicit portrait extra locks the orientation. A missing extra (0) or landscape
        // leaves it as it is.
        if (getIntent().getIntExtra("orientation", 0) == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // The anonymous subclass sends player errors to the onPlayError hook.
        JCVideoPlayerSimple player = new JCVideoPlayerSimple(this) {
            @Override
            protected void onPlaybackError() {
                onPlayError();
            }
        };
        // Created before the player is set up, so both the player and onClosed use this one
        // tracker.
        buriedPoint = new VideoEventTracker(this, adModel);
        player.setJcBuriedPoint(buriedPoint);
        player.setJcVideoListener(new VideoPlayListener() {
            @Override
            public void onProgress(int percent, int position) {
            }

            @Override
            public void onPlayCompleted() {
                // Set before onCompleted, so a subclass reading completed there already sees true.
                completed = true;
                onCompleted();
            }

            @Override
            public void onSeekComplete(int percent, int position) {
            }
        });
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClick();
            }
        });
        root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView close = new ImageView(this);
        int closeSize = DimensionUtil.dip2px(this, 28.0F);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.RIGHT);
        closeParams.topMargin = DimensionUtil.dip2px(this, 16.0F);
        closeParams.rightMargin = DimensionUtil.dip2px(this, 16.0F);
        close.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        close.setBackground(getResources().getDrawable(R.drawable.bxm_sdk_bg_circle));
        close.setImageDrawable(getResources().getDrawable(R.drawable.icon_bxm_close_white));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        root.addView(close, closeParams);
        setContentView(root);

        View decorView = getWindow().getDecorView();
        // Immersive sticky hides the navigation and status bars; a swipe shows them only for a
        // while.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setOnSystemUiVisibilityChangeListener(createUiVisibilityListener(decorView));

        // The player uses only the URL; the screen value 1 and the empty title are ignored.
        player.setUp(adModel.getVideoUrl(), 1, "");
        player.startVideo();
        // Show URLs are tracked as soon as playback is requested, not when the first frame
        // appears.
        AdEventTracker.getInstance().track(this, adModel.getShowReportUrls());
        onShow();
    }

    /**
     * Runs the ad's action: 2 downloads, 9 opens the deep link, 6 the web page. The click is
     * tracked for every type.
     */
    private void onAdClick() {
        // The listener hears of the click before any action runs.
        onClicked();
        int interactionType = adModel.getInteractionType();
        if (interactionType == 2) {
            if (appDownloader == null) {
                appDownloader = new AppDownloader();
                appDownloader.setListener(createDownloadAdapter());
            }
            appDownloader.download(getApplicationContext(), adModel);
        } else if (interactionType == 9 && adModel.canOpenDeeplink()) {
            DeepLinkOpener.open(this, adModel.getDeeplinkUrl(), adModel.getWebUrl());
        } else if (interactionType == 6 && adModel.canOpenWebPage()) {
            Intent intent = new Intent(this, BxmWebActivity.class);
            intent.putExtra("url", adModel.getWebUrl());
            startActivity(intent);
        }
        // Click URLs are tracked on every tap, including taps that ran no action.
        AdEventTracker.getInstance().track(this, adModel.getClickReportUrls());
    }

    private void closeAd() {
        // onClosed runs before finish, so the hook still sees completed and the other fields as
        // they were.
        onClosed();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    @Override
    protected void onDestroy() {
        // Stops every started player, not only this activity's.
        JCVideoPlayer.releaseAllVideos();
        if (appDownloader != null) {
            appDownloader.cancel();
            // Unregistered with the application context, the same context the download was started
            // with.
            appDownloader.unregister(getApplicationContext());
            appDownloader = null;
        }
        super.onDestroy();
    }

    /**
     * Reads this activity's listener from AdCache.
     */
    abstract void takeListener();

    abstract View.OnSystemUiVisibilityChangeListener createUiVisibilityListener(View decorView);

    abstract DownloadListener createDownloadAdapter();

    abstract void onShow();

    abstract void onClicked();

    abstract void onCompleted();

    abstract void onPlayError();

    /**
     * The close button or back; {@link #completed} tells whether the video reached its end.
     */
    abstract void onClosed();
}
