/*
 * Static entry point that hands out the shared ad factory and initializes the SDK. init stores the
 * context and config, then posts an init report with app id, app name, package name and SDK build
 * code on the HTTP executor.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告sdk管理类
 */
@Keep
public class BxmAdSdk {
    /**
     * 获取广告实例
     *
     * @return AdNativeFactory
     */
    public static AdNativeFactory getBxmAdManager() {
        // Always the same shared instance from AdManagerHolder.
        return AdManagerHolder.getManager();
    }

    /**
     * sdk初始化
     */
    public static void init(Context context, AdConfig2 config) {
        // Runs synchronously before the report is queued. config must be non-null because its
        // getters are called right after.
        AppInfoProvider.getInstance().init(context, config);
        // Declared final so the anonymous Runnable can capture it. It is not modified after being
        // handed to the executor.
        final Map<String, String> params = new HashMap<>();
        params.put("appId", config.getAppId());
        params.put("appName", config.getAppName());
        params.put("packageName", context.getPackageName());
        params.put("sdkVersion", String.valueOf(ApiConstants.SDK_BUILD_CODE));
        HttpUtil.executor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Posted off the calling thread. A failed report is only logged and never
                    // reaches the caller of init.
                    HttpUtil.post(ApiConstants.getInitUrl(), params);
                } catch (Exception e) {
                    AdLog.warn("init report failed: " + e);
                }
            }
        });
    }
}
