/*
 * Receives show, click, skip and time-over events for a displayed splash ad and passes them to the
 * SplashCallback reached through listener.loader.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Maps splash interaction events to the callback. Skipping and running out of time both end as
 * onAdDismiss.
 */
class CsjSplashInteractionListener implements TTSplashAd.AdInteractionListener {
    /**
     * Its loader supplies the activity and the callback that every event here uses.
     */
    final SplashLoadListener listener;

    CsjSplashInteractionListener(SplashLoadListener listener) {
        this.listener = listener;
    }

    /**
     * A click does not dismiss. Only skip or time-over does.
     */
    @Override
    public void onAdClicked(View view, int type) {
        // Reports 1021. onAdShow reports 1020 in the same way.
        AdEventReporter.getInstance().report(listener.loader.activity, 6, 1, listener.loader.callback.adToken, 1021);
        listener.loader.callback.onAdClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        AdEventReporter.getInstance().report(listener.loader.activity, 5, 1, listener.loader.callback.adToken, 1020);
        listener.loader.callback.onAdShow();
    }

    @Override
    public void onAdSkip() {
        // No event is reported for skip or time-over. Only the callback hears them.
        listener.loader.callback.onAdDismiss();
    }

    @Override
    public void onAdTimeOver() {
        listener.loader.callback.onAdDismiss();
    }
}
