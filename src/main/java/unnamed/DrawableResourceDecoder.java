/*
 * Identity decoder: width, height and options are ignored, and the incoming Drawable is wrapped
 * as-is.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Simple decoder that always returns the Drawable passed to it.
 */
public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
        // The result is null only when source is null.
        return DrawableBitmapResource.create(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        // Accepts every source, so this decoder never declines a Drawable.
        return true;
    }
}
