/*
 * Draws one bitmap stretched to fill whatever bounds the drawable is given, with bitmap filtering
 * on. It reports the bitmap's pixel size as its intrinsic size, so a view can size itself to the
 * bitmap. Alpha and colour filter go into the one shared paint and trigger a redraw.
 */
package com.bianxianmao.sdk.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A plain drawable that draws one bitmap across its bounds.
 */
public class BitmapDrawableWrapper extends Drawable {
    private final Bitmap bitmap;
    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when it is drawn at a size other than its own.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * The bitmap must not be null, since draw and the size getters use it without a check.
     */
    public BitmapDrawableWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rect takes the whole bitmap, which is stretched to the bounds without
        // keeping its aspect ratio.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported whatever the bitmap holds.
        return PixelFormat.TRANSLUCENT;
    }
}
