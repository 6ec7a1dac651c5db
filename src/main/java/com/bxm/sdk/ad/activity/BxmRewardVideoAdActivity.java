/*
 * Reward-video variant of VideoAdActivity. It takes its listener from AdCache's state-listener
 * slot and forwards show, click, playback error and close. Reaching the end of the video is the
 * only path to the reward. Closing early reports only the close.
 */
package com.bxm.sdk.ad.activity;

import android.view.View;

import unnamed.AdCache;
import unnamed.DownloadListener;
import unnamed.RewardUiVisibilityListener;
import unnamed.RewardVideoAd;
import unnamed.RewardVideoDownloadAdapter;

/**
 * Plays a reward video; reaching the end earns the reward.
 */
public class BxmRewardVideoAdActivity extends VideoAdActivity {

    private RewardVideoAd.RewardVideoAdListener listener;

    /**
     * Lets code outside this package reach the download listener read in onCreate. It is null
     * before then.
     */
    public static DownloadListener getDownloadListener(BxmRewardVideoAdActivity activity) {
        return activity.downloadListener;
    }

    @Override
    void takeListener() {
        listener = AdCache.getInstance().getStateListener();
    }

    @Override
    View.OnSystemUiVisibilityChangeListener createUiVisibilityListener(View decorView) {
        return new RewardUiVisibilityListener(this, decorView);
    }

    @Override
    DownloadListener createDownloadAdapter() {
        return new RewardVideoDownloadAdapter(this);
    }

    @Override
    void onShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    void onClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    void onCompleted() {
        if (listener != null) {
            // Play completion is always reported before reward verification.
            listener.onPlayCompleted();
            listener.onRewardVerify();
        }
    }

    @Override
    void onPlayError() {
        if (listener != null) {
            listener.onPlayError();
        }
    }

    @Override
    void onClosed() {
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
