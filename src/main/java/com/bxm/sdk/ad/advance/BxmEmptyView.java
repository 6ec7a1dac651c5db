/*
 * Watches another view from inside it. Attaching starts a check every 300 ms that reports
 * onViewShow once the watched view is shown and has some area on screen. Detaching stops the
 * checks and reports a release. Window focus changes are passed straight through. Events that
 * happen while no listener is set are dropped.
 */
package com.bxm.sdk.ad.advance;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A 0-size view added to an ad view: it reports when the ad view is first shown while attached,
 * when it leaves the window, and window focus changes.
 */
public class BxmEmptyView extends View {

    /**
     * Also the delay before the first check after attach.
     */
    private static final long CHECK_INTERVAL = 300L;

    private final View watched;
    private ViewMonitorListener listener;

    private final Runnable checkShown = new Runnable() {
        @Override
        public void run() {
            // Checks until the watched view is shown with a visible part, then stops until the
            // next attach.
            if (watched.isShown() && watched.getGlobalVisibleRect(new Rect())) {
                if (listener != null) {
                    listener.onViewShow(watched);
                }
            } else {
                // Posted on this view, so detach can remove it with removeCallbacks.
                postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public BxmEmptyView(Context context, View watched) {
        super(context);
        this.watched = watched;
        // 0x0 layout params keep the watcher from taking any space in the ad view.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    public void setViewMonitorListener(ViewMonitorListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a fresh check, so a detach and re-attach reports the show again.
        postDelayed(checkShown, CHECK_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending check first means no show can be reported after the release.
        removeCallbacks(checkShown);
        if (listener != null) {
            listener.onViewRelease();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (listener != null) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * What the empty view reports about the view it watches.
     */
    public interface ViewMonitorListener {

        void onViewShow(View view);

        void onViewRelease();

        void onWindowFocusChanged(boolean hasFocus);
    }
}
