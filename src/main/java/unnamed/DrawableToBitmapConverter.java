/*
 * Renders any drawable into a pooled ARGB_8888 bitmap of the requested size, or of the drawable's
 * own size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws a drawable into a bitmap.
 */
public final class DrawableToBitmapConverter {

    private DrawableToBitmapConverter() {
    }

    /**
     * A bitmap of width x height (the drawable's own size where 0 or less) with the drawable drawn
     * across it; null when no size is known.
     */
    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // Each side falls back on its own: a 0 x 200 request for a 50 x 50 drawable gives 50 x
        // 200.
        width = width > 0 ? width : drawable.getIntrinsicWidth();
        height = height > 0 ? height : drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            AdLog.warn("Drawable without a size: " + drawable);
            return null;
        }
        // Taken from the pool, so the bitmap may be a reused one.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // The bounds cover the whole bitmap, so the drawable is stretched to the requested size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return new SimpleResource<>(bitmap);
    }
}
