/*
 * Decodes android.resource URIs into Bitmaps. The URI is loaded as a Drawable first, then
 * converted using the bitmap pool and the requested size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriDecoder implements ResourceDecoder<Uri, Bitmap> {

    private final ResourceDrawableLoader resourceLoader;

    private final BitmapPool bitmapPool;

    public ResourceUriDecoder(ResourceDrawableLoader resourceLoader, BitmapPool bitmapPool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Only the scheme is checked; any other scheme, or none, is declined.
        return "android.resource".equals(source.getScheme());
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height, @NonNull Options options) {
        @SuppressWarnings("unchecked") final Resource<Drawable> drawableResource
                = this.resourceLoader.load(source, width, height, options);

        // If the loader yields nothing, decode returns null and no conversion is attempted.
        if (drawableResource == null) {
            return null;
        }
        final Drawable drawable = drawableResource.get();
        // Width and height are forwarded so the converter can size the bitmap; the pool lets it
        // reuse bitmaps.
        return DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
    }
}
