/*
 * Saves a GIF drawable's buffered data to a file. It declares the SOURCE encode strategy for every
 * set of options.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bianxianmao.sdk.encoding.EncodeStrategy;

import java.io.File;
import java.io.IOException;

public class GifFileEncoder implements ResourceEncoder<com.bianxianmao.sdk.gif.BitmapDrawableWrapper> {
    private static final String TAG = "GifEncoder";

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(@NonNull Resource<com.bianxianmao.sdk.gif.BitmapDrawableWrapper> data, @NonNull File file, @NonNull Options options) {
        com.bianxianmao.sdk.gif.BitmapDrawableWrapper drawable = data.get();
        // success stays false unless toFile returns normally. An IOException is never rethrown; it
        // is logged only when WARN logging is enabled for the tag, and the method then returns
        // false.
        boolean success = false;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }
}
