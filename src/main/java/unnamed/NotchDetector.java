package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

/**
 * 刘海屏检测接口: one implementation per system or vendor way of describing the notch.
 */
public interface NotchDetector {

    boolean isNotchScreen(Activity activity);

    /**
     * Reports the notch rects in screen pixels, or null when they cannot be read.
     */
    void fetchNotchRects(Activity activity, NotchRectsListener listener);

    void release(Activity activity);

    /**
     * What {@link NotchManager#checkNotch} delivers: no notch and no rects unless a detector found one.
     */
    class NotchResult {
        public boolean hasNotch;
        public List<Rect> rects;
    }

    interface NotchCheckListener {
        void onResult(NotchResult result);
    }

    interface NotchRectsListener {
        void onRectsResult(List<Rect> rects);
    }
}
