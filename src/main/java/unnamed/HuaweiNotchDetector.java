package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Detects the notch and reads its size through the vendor's notch utility class, by reflection.
 */
@TargetApi(Build.VERSION_CODES.O)
public class HuaweiNotchDetector implements NotchDetector {

    private static final String NOTCH_UTIL_CLASS = "com.huawei.android.util.HwNotchSizeUtil";

    @Override
    public boolean isNotchScreen(Activity activity) {
        try {
            Object hasNotch = invoke(activity, "hasNotchInScreen");
            // Any reflection failure counts as no notch.
            return hasNotch instanceof Boolean && (Boolean) hasNotch;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void fetchNotchRects(Activity activity, NotchRectsListener listener) {
        try {
            // The vendor answers {width, height} in pixels.
            int[] size = (int[]) invoke(activity, "getNotchSize");
            Rect rect = ScreenUtils.getCenteredNotchRect(activity, size[0], size[1]);
            List<Rect> rectList = new ArrayList<>();
            rectList.add(rect);
            listener.onRectsResult(rectList);
        } catch (Throwable e) {
            listener.onRectsResult(null);
        }
    }

    @Deprecated
    @Override
    public void release(Activity activity) {

    }

    private static Object invoke(Activity activity, String methodName) throws Exception {
        ClassLoader loader = activity.getClassLoader();
        Class<?> notchUtil = loader.loadClass(NOTCH_UTIL_CLASS);
        Method method = notchUtil.getMethod(methodName);
        return method.invoke(notchUtil);
    }
}
