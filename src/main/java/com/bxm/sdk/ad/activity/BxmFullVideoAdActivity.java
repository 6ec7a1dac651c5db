/*
 * Full-video variant of VideoAdActivity. It takes its listener from AdCache's callback slot and
 * forwards show, click and completion to it. Playback errors are not forwarded. On close it checks
 * the base class's completed flag. Closing before the end sends the skip event through the video
 * tracker and reports a skip. Close is reported in every case.
 */
package com.bxm.sdk.ad.activity;

import android.view.View;

import unnamed.AdCache;
import unnamed.DownloadListener;
import unnamed.FullVideoAd2;
import unnamed.FullVideoDownloadAdapter;
import unnamed.FullVideoUiVisibilityListener;

/**
 * Plays a full-screen video; closing it before its end skips it.
 */
public class BxmFullVideoAdActivity extends VideoAdActivity {

    private FullVideoAd2.FullVideoInteractionListener listener;

    /**
     * Lets code outside this package reach the download listener that VideoAdActivity read from
     * AdCache. It is null until onCreate has run.
     */
    public static DownloadListener getDownloadListener(BxmFullVideoAdActivity activity) {
        return activity.downloadListener;
    }

    @Override
    void takeListener() {
        listener = AdCache.getInstance().getCallback();
    }

    @Override
    View.OnSystemUiVisibilityChangeListener createUiVisibilityListener(View decorView) {
        return new FullVideoUiVisibilityListener(this, decorView);
    }

    @Override
    DownloadListener createDownloadAdapter() {
        return new FullVideoDownloadAdapter(this);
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
            listener.onPlayComplete();
        }
    }

    @Override
    void onPlayError() {
    }

    @Override
    void onClosed() {
        // completed is set only by the player's completion callback, so closing after the end
        // reports close without a skip.
        if (!completed) {
            // Skip URLs are sent with event 4.
            buriedPoint.onAdEvent(4, 0, 0);
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
