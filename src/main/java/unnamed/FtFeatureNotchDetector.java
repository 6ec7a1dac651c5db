/*
 * Detects a notch through the android.util.FtFeature class by reflection, repeating the lookup on
 * every check. When the feature is supported, it reports a single rectangle centered on the screen
 * edge, sized from fixed density-scaled dimensions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.O)
public class FtFeatureNotchDetector implements NotchDetector {

    public static boolean isFtFeatureSupported() {
        boolean supported = false;
        // Any failure in the reflective lookup, such as the class being absent, is logged and
        // treated as unsupported.
        try {
            Class<?> ftFeatureClass = Class.forName("android.util.FtFeature");
            Object ftFeature = ftFeatureClass.newInstance();
            Method isSupportMethod = ftFeatureClass.getMethod("isFtFeatureSupport",int.class);
            supported = (boolean) isSupportMethod.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
            Log.e("tag","get error() ", e);
        }
        return supported;
    }

    public static int getNotchHeightPx(Context context) {
        // Converts 27 density units to pixels with truncation, so density 3.0 gives 81 px. The
        // width helper gives 300 px for its 100 units at the same density.
        return (int) (getDensity(context) * 27.0F);
    }

    public static int getNotchWidthPx(Context context) {
        return (int) (getDensity(context) * 100.0F);
    }

    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean isNotchScreen(Activity activity) {
        return isFtFeatureSupported();
    }

    @Override
    public void fetchNotchRects(Activity activity, NotchRectsListener listener) {
        List<Rect> rectList = new ArrayList<>();
        // Always reports exactly one rectangle, so NotchCheckCallback marks the result as having a
        // notch.
        rectList.add(ScreenUtils.getCenteredNotchRect(activity, getNotchWidthPx(activity), getNotchHeightPx(activity)));
        listener.onRectsResult(rectList);
    }

    @Deprecated
    @Override
    public void release(Activity activity) {

    }
}
