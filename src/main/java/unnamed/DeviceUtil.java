/*
 * Compares Build.MANUFACTURER and Build.BRAND against fixed maker names, ignoring case, to choose
 * how a display notch is detected.
 */
package unnamed;

import android.os.Build;

/**
 * Tells device makers apart, for choosing a notch detector.
 */
public class DeviceUtil {

    /**
     * Checks the manufacturer only, while some other checks also look at the brand.
     */
    public static boolean isHuaweiNotch() {
        return is(Build.MANUFACTURER, "huawei");
    }

    public static boolean isOppoDevice() {
        return is(Build.MANUFACTURER, "oppo") || is(Build.BRAND, "oppo");
    }

    public static boolean isHonorNotch() {
        return is(Build.BRAND, "honor");
    }

    /**
     * vivo devices, whose cutout is described by a system feature.
     */
    public static boolean isCutoutDevice() {
        return is(Build.MANUFACTURER, "vivo") || is(Build.BRAND, "vivo");
    }

    /**
     * A null value, from a device that reports none, counts as no match.
     */
    private static boolean is(String value, String maker) {
        return value != null && value.equalsIgnoreCase(maker);
    }
}
