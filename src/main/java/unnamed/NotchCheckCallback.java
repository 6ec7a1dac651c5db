/*
 * Bridges a detector's rectangle callback to the caller's notch listener by filling in the
 * NotchResult that NotchManager created for that check.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class NotchCheckCallback implements NotchDetector.NotchRectsListener {

    final NotchManager owner;
    final NotchDetector.NotchResult result;
    final NotchDetector.NotchCheckListener callback;

    NotchCheckCallback(NotchManager owner, NotchDetector.NotchResult result, NotchDetector.NotchCheckListener callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onRectsResult(List<Rect> rects) {
        // A null or empty list leaves the result in its default state, but the listener is still
        // called once.
        if (rects != null && rects.size() > 0) {
            result.hasNotch = true;
            result.rects = rects;
        }
        callback.onResult(result);
    }
}
