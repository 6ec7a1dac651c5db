package unnamed;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;

/**
 * Holds process-wide GDT SDK init state: the SDK is initialized once per process.
 */
public class GdtSdkHelper {
    private static boolean initialized;

    public static void init(Context context, String appId) {
        if (!initialized) {
            GDTADManager.getInstance().initWith(context, appId);
            initialized = true;
        }
    }
}
