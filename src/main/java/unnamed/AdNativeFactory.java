/*
 * Creates the AdNative through which all ad requests go, bound to a Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface AdNativeFactory {

    /**
     * 创建AdLoader
     */
    AdNative createAdNative(Context context);
}
