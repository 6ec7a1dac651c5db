/*
 * Turns the base player's start, progress and completion hooks into listener and tracking calls.
 * Both receivers are optional and are set after construction. The quartile counter persists across
 * ticks, so each threshold is sent once per player instance.
 */
package com.bxm.sdk.ad.third.jcvideo;

import android.content.Context;

import unnamed.AdEventCallback;
import unnamed.VideoPlayListener;

/**
 * The player that reports: progress and completion to a VideoPlayListener, and start (2),
 * quartiles (5, 6, 7), progress ticks (8) and completion (3) to an AdEventCallback.
 */
public class JCVideoPlayerSimple extends JCVideoPlayer {

    private VideoPlayListener jcVideoListener;
    private AdEventCallback jcBuriedPoint;
    /**
     * How many quartiles (25, 50, 75 %) have been reported.
     */
    private int quartiles;

    public JCVideoPlayerSimple(Context context) {
        super(context);
    }

    public void setJcVideoListener(VideoPlayListener listener) {
        this.jcVideoListener = listener;
    }

    public void setJcBuriedPoint(AdEventCallback buriedPoint) {
        this.jcBuriedPoint = buriedPoint;
    }

    @Override
    protected void onPlaybackStarted() {
        if (jcBuriedPoint != null) {
            jcBuriedPoint.onAdEvent(2, 0, 0);
        }
    }

    @Override
    protected void onProgressTick(int position, int duration) {
        // Percent of the duration as an int, computed in long so position * 100 stays in range;
        // e.g. 15000 of 60000 ms gives 25.
        int percent = (int) (position * 100L / duration);
        if (jcVideoListener != null) {
            jcVideoListener.onProgress(percent, position);
        }
        if (jcBuriedPoint != null) {
            // Each quartile once and in order, even when one tick passes two of them.
            while (quartiles < 3 && percent >= (quartiles + 1) * 25) {
                quartiles++;
                // Counts 1, 2 and 3 map to events 5, 6 and 7; e.g. a tick that jumps from 20 to 55
                // % sends 5 and then 6 in the same call.
                jcBuriedPoint.onAdEvent(4 + quartiles, position, duration);
            }
            // The tick event goes out on every call, after any quartile events for the same
            // position.
            jcBuriedPoint.onAdEvent(8, position, duration);
        }
    }

    @Override
    protected void onPlaybackCompleted() {
        // Tracking hears completion before the listener does.
        if (jcBuriedPoint != null) {
            jcBuriedPoint.onAdEvent(3, 0, 0);
        }
        if (jcVideoListener != null) {
            jcVideoListener.onPlayCompleted();
        }
    }
}
