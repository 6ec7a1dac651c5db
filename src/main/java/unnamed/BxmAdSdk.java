package unnamed;

import android.content.Context;

import androidx.annotation.Keep;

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
        // Always returns the same shared factory from AdManagerHolder.
        return AdManagerHolder.getManager();
    }

    /**
     * sdk初始化
     */
    public static void init(Context context, AdConfig2 config) {
    }
}
