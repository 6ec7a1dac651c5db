/*
 * Detects a notch from a package-manager system feature and reads its bounds from a system
 * property through reflection. It reports at most one rectangle to the listener. Every failure
 * path reports null instead of throwing, and NotchCheckCallback treats null as no notch.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.O)
public class OppoNotchDetector implements NotchDetector {

    @Override
    public boolean isNotchScreen(Activity activity) {
        boolean isNotch = false;
        try {
            PackageManager pm = activity.getPackageManager();
            // Any Throwable here leaves the answer false.
            isNotch = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Throwable e) {
            // ignore
        }
        return isNotch;
    }

    @Override
    public void fetchNotchRects(Activity activity, NotchRectsListener listener) {
        try {
            String property = readHeteromorphismProperty();
            if (!TextUtils.isEmpty(property)) {
                // The value is parsed as two comma pairs joined by a colon. A missing colon or
                // comma causes an index error, and a non-number causes a parse error, and the
                // outer catch turns either into a null report.
                String[] splitHeteromorphismProperty = property.split(":");
                String[] marginLeftAndTop = splitHeteromorphismProperty[0].split(",");
                String[] marginRightAndBottom = splitHeteromorphismProperty[1].split(",");
                int marginLeft, marginTop, marginRight, marginBottom;
                // In portrait each pair reads in order. In landscape the two numbers of each pair
                // swap roles, so "10,0:30,40" gives Rect(10,0,30,40) in portrait and
                // Rect(0,10,40,30) in landscape.
                if (ScreenUtils.isPortrait(activity)) {
                    marginLeft = Integer.valueOf(marginLeftAndTop[0]);
                    marginTop = Integer.valueOf(marginLeftAndTop[1]);
                    marginRight = Integer.valueOf(marginRightAndBottom[0]);
                    marginBottom = Integer.valueOf(marginRightAndBottom[1]);
                } else {
                    marginLeft = Integer.valueOf(marginLeftAndTop[1]);
                    marginTop = Integer.valueOf(marginLeftAndTop[0]);
                    marginRight = Integer.valueOf(marginRightAndBottom[1]);
                    marginBottom = Integer.valueOf(marginRightAndBottom[0]);
                }
                // Rect takes left, top, right and bottom, so the four parsed numbers are used as
                // edge coordinates, not as sizes.
                Rect rect = new Rect(marginLeft, marginTop, marginRight, marginBottom);
                List<Rect> rectList = new ArrayList<>();
                rectList.add(rect);
                listener.onRectsResult(rectList);
            } else {
                listener.onRectsResult(null);
            }
        } catch (Throwable e) {
            listener.onRectsResult(null);
        }
    }

    @Deprecated
    @Override
    public void release(Activity activity) {

    }

    /**
     * Returns "" when the reflective lookup fails, and the caller then reports null.
     */
    private static String readHeteromorphismProperty() {
        String result = "";
        try {
            Class<?> clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getString = clzSystemProperties.getMethod("get", String.class);
            // The static get is invoked with a null receiver. A null it returns is also empty to
            // TextUtils.isEmpty in the caller, so it leads to a null report as well.
            result = (String) getString.invoke(null, "ro.oppo.screen.heteromorphism");
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }
}
