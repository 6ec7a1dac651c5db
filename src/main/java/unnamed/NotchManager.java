/*
 * Provides one process-wide NotchManager whose detector is chosen once, when the class
 * initializes, from the OS version and device checks. checkNotch always answers through the
 * listener. It passes a default NotchResult when there is no detector or no notch, and otherwise
 * passes the result after the detector's rectangles arrive through NotchCheckCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

/**
 * 刘海屏管理类
 */
public class NotchManager {

    private static final NotchManager INSTANCE = new NotchManager();
    private final NotchDetector detector = createDetector();

    private NotchManager() {}

    public static NotchManager getInstance() {
        return INSTANCE;
    }

    public void release(Activity activity) {
        if (detector != null) {
            detector.release(activity);
        }
    }

    public void checkNotch(Activity activity, final NotchDetector.NotchCheckListener listener) {
        final NotchDetector.NotchResult result = new NotchDetector.NotchResult();
        if (detector != null && detector.isNotchScreen(activity)) {
            detector.fetchNotchRects(activity, new NotchCheckCallback(this, result, listener));
        } else {
            listener.onResult(result);
        }
    }

    /**
     * API P and above always gets AndroidPNotchDetector. Between O and P the DeviceUtil checks run
     * in order, the first match wins, and HuaweiNotchDetector serves both the Huawei and Honor
     * checks. Below O, or with no match, the result is null, and so every use of detector checks
     * for null.
     */
    private NotchDetector createDetector() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new AndroidPNotchDetector();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (DeviceUtil.isHuaweiNotch()) {
                return new HuaweiNotchDetector();
            }
            if (DeviceUtil.isOppoDevice()) {
                return new OppoNotchDetector();
            }
            if (DeviceUtil.isHonorNotch()) {
                return new HuaweiNotchDetector();
            }
            if (DeviceUtil.isCutoutDevice()) {
                return new FtFeatureNotchDetector();
            }
        }
        return null;
    }
}
