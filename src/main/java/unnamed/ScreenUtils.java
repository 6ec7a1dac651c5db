/*
 * Provides static helpers for screen and window geometry: orientation, the activity's content view
 * and visible frame, system bar dimensions looked up by resource name, the real screen size, and a
 * centered notch rectangle. The notch detectors rely on isPortrait, getScreenSize and
 * getCenteredNotchRect, and BannerAdLoader uses getScreenSize for its default width.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenUtils {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getContentHeight(Activity activity) {
        // Returns 0 until the content view has been laid out, since getHeight reflects the last
        // layout pass.
        return getContentView(activity).getHeight();
    }

    public static Rect getVisibleDisplayFrame(Activity activity) {
        View contentView = getContentView(activity);
        Rect displayFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(displayFrame);
        return displayFrame;
    }

    public static View getContentView(Activity activity) {
        return activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    private static int getSystemDimen(Context context, String key) {
        final Resources resources = context.getResources();
        // A zero identifier means the platform has no dimen by that name, so 0 is returned instead
        // of throwing.
        final int resourceId = resources.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // On API 17 and above, getRealSize is reached by reflection and replaces the metrics size,
        // so the result includes areas such as the navigation bar. If the call fails, the metrics
        // size stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point point = new Point();
                Method method = Display.class.getMethod("getRealSize", Point.class);
                method.invoke(display, point);
                width = point.x;
                height = point.y;
            } catch (Throwable e) {
                // fall back to the display metrics size
            }
        }
        return new int[]{width, height};
    }

    public static Rect getCenteredNotchRect(Context context, int notchWidth, int notchHeight) {
        int[] size = getScreenSize(context);
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;
        int screenWidth = size[0];
        int screenHeight = size[1];
        // In portrait the rect sits on the top edge, centered horizontally: a 1080-wide screen
        // with a 300x81 notch gives left 390, right 690, top 0 and bottom 81. In landscape the
        // rect is turned onto the left edge, with notchWidth spanning vertically around the
        // screen's middle and notchHeight becoming the right edge.
        if (isPortrait(context)) {
            top = 0;
            left = (screenWidth - notchWidth) / 2;
            right = left + notchWidth;
            bottom = notchHeight;
        } else {
            left = 0;
            top = (screenHeight - notchWidth) / 2;
            bottom = top + notchWidth;
            right = notchHeight;
        }
        return new Rect(left, top, right ,bottom);
    }
}
