/*
 * A VideoView filling this frame, with the player listening to its prepare, completion and error
 * events. startVideo puts the player in a static list. Completion, error and releaseAllVideos take
 * it out, and releaseAllVideos also stops playback. After prepare, a main-thread runnable calls
 * onProgressTick every 500 ms while the duration is known, until playback ends. The subclass hooks
 * do nothing by default.
 */
package com.bxm.sdk.ad.third.jcvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdLog;

/**
 * A video player over android.widget.VideoView. Subclasses hear start, progress ticks, completion
 * and errors; {@link #releaseAllVideos()} stops every player that is playing.
 */
public class JCVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final long PROGRESS_INTERVAL = 500L;
    /**
     * Holds players that were started and have not ended. The static list keeps each one reachable
     * until it completes, fails or is released.
     */
    private static final List<JCVideoPlayer> PLAYERS = new ArrayList<JCVideoPlayer>();

    protected VideoView videoView;
    /**
     * Bound to the main looper, so progress ticks always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            // The duration is not positive until it is known, so the hook is skipped but the tick
            // is still rescheduled.
            if (duration > 0) {
                onProgressTick(videoView.getCurrentPosition(), duration);
            }
            // Reschedules itself every time, so only endPlayback stops the loop.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Stops every player that was started and has not ended.
     */
    public static void releaseAllVideos() {
        // Iterates over a copy because endPlayback removes entries from PLAYERS during the loop;
        // looping over the list itself would throw ConcurrentModificationException. Released
        // players get no completion or error hook.
        for (JCVideoPlayer player : new ArrayList<JCVideoPlayer>(PLAYERS)) {
            player.videoView.stopPlayback();
            player.endPlayback();
        }
    }

    /**
     * Sets the video to play. The screen mode and title are not used by this player.
     */
    public void setUp(String url, int screen, String title) {
        videoView.setVideoPath(url);
    }

    /**
     * Starts playback; the video starts once it is prepared.
     */
    public void startVideo() {
        // The contains check keeps a restarted player from being listed twice.
        if (!PLAYERS.contains(this)) {
            PLAYERS.add(this);
        }
        videoView.start();
    }

    private void endPlayback() {
        handler.removeCallbacks(progressTick);
        PLAYERS.remove(this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        onPlaybackStarted();
        // Removing first means a second prepare restarts the tick instead of running two loops.
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, PROGRESS_INTERVAL);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is already out of the list and its ticks have stopped when the hook runs.
        endPlayback();
        onPlaybackCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AdLog.warn("video error " + what + "/" + extra);
        endPlayback();
        onPlaybackError();
        // Handled here, so VideoView shows no dialog of its own.
        return true;
    }

    protected void onPlaybackStarted() {
    }

    protected void onProgressTick(int position, int duration) {
    }

    protected void onPlaybackCompleted() {
    }

    protected void onPlaybackError() {
    }
}
