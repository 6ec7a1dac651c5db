/*
 * Returns a new AdLoaderImpl for the given Context on each call.
 */
package unnamed;

import android.content.Context;

public class AdNativeFactoryImpl implements AdNativeFactory {

    @Override
    public AdNative createAdNative(Context context) {
        return new AdLoaderImpl(context);
    }
}
