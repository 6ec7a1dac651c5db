/*
 * Initializes the ad SDK and hands out its manager. init logs the SDK version, and because of the
 * static flag it builds a config and starts the SDK only on its first call. That config uses the
 * app name and debug flag from AppInfoProvider, and an appId passed on any later call is ignored.
 * getManager throws until initialization has happened, so init must be called first.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TtAdSdkHelper {
    /**
     * Set only after TTAdSdk.init returns, so if init throws the flag stays false and the next
     * call tries again.
     */
    private static boolean initialized;

    public static void init(Context context, String appId) {
        // The version is logged on every call, even when initialization is skipped.
        Log.e("TTAD", "ver=" + TTAdSdk.getAdManager().getSDKVersion());
        initIfNeeded(context, appId);
    }

    // The SDK is only initialized once per process
    private static void initIfNeeded(Context context, String appId) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context, appId));
            initialized = true;
        }
    }

    private static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(AppInfoProvider.getInstance().getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(false)
                .debug(AppInfoProvider.getInstance().isDebug())
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    public static TTAdManager getManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
}
