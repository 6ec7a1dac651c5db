/*
 * Answers notch questions from the window's DisplayCutout. A screen counts as notched only when
 * the decor view's root insets report a cutout, and the notch rects are that cutout's bounding
 * rects, handed to the listener at once. It keeps no state, so release has nothing to free.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Reads the notch from the system's DisplayCutout (API 28 and up).
 */
@TargetApi(Build.VERSION_CODES.P)
public class AndroidPNotchDetector implements NotchDetector {

    @Override
    public boolean isNotchScreen(Activity activity) {
        return getCutout(activity) != null;
    }

    @Override
    public void fetchNotchRects(Activity activity, NotchRectsListener listener) {
        DisplayCutout cutout = getCutout(activity);
        // The listener gets null, not an empty list, when there is no cutout or the decor view is
        // not attached yet.
        listener.onRectsResult(cutout == null ? null : cutout.getBoundingRects());
    }

    @Override
    public void release(Activity activity) {
    }

    /**
     * Null until the decor view is attached, and on screens without a cutout.
     */
    private static DisplayCutout getCutout(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
