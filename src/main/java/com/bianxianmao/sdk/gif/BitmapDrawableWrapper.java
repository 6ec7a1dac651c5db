/*
 * Wraps GIF bytes as a drawable that can animate. The constructor reads the whole buffer once and
 * decodes it twice: as a first-frame bitmap and as a Movie. Either result may be null. While
 * stopped, draw stretches the first frame to the bounds. After start, draw takes the Movie frame
 * for the time elapsed since start and invalidates itself to ask for the next frame. recycle drops
 * the Movie and frees the first frame, after which draw shows nothing.
 */
package com.bianxianmao.sdk.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A drawable over the bytes of a GIF: it shows the first frame, and plays the GIF while started
 * where the platform's Movie can decode it.
 */
public class BitmapDrawableWrapper extends Drawable implements Animatable {
    /**
     * Kept as given; getSize counts its limit.
     */
    private final ByteBuffer buffer;
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Movie movie;
    private boolean running;
    /**
     * Uptime at start; draw measures the animation position from it.
     */
    private long startTime;

    @SuppressWarnings("deprecation")
    public BitmapDrawableWrapper(ByteBuffer buffer) {
        this.buffer = buffer;
        // The duplicate shares the bytes but has its own position, so the caller's buffer position
        // is left alone. Rewinding the copy to 0 makes the read take every byte from 0 up to the
        // limit.
        ByteBuffer copy = buffer.duplicate();
        ((Buffer) copy).position(0);
        byte[] bytes = new byte[copy.limit()];
        copy.get(bytes);
        firstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        movie = Movie.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The GIF's bytes, as given.
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * The first frame, or null when the bytes hold no image.
     */
    public Bitmap getBitmap() {
        return firstFrame;
    }

    /**
     * The bytes plus the first frame's pixels.
     */
    public int getSize() {
        // For example, 10,000 GIF bytes and a first frame whose allocation is 40,000 bytes give
        // 50,000.
        return buffer.limit() + (firstFrame != null ? firstFrame.getAllocationByteCount() : 0);
    }

    @Override
    public void start() {
        // Starts only when a Movie decoded with a positive duration. A still image or bytes that
        // cannot be decoded leave it stopped. A second start while running keeps the first start
        // time.
        if (!running && movie != null && movie.duration() > 0) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Stops and frees the frames; the drawable draws nothing afterwards.
     */
    public void recycle() {
        stop();
        // A null Movie makes draw fall back to the first frame and makes start do nothing.
        movie = null;
        if (firstFrame != null) {
            firstFrame.recycle();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (running && movie != null) {
            // Elapsed time modulo the duration loops the animation. With a 1,000 ms duration,
            // 2,350 ms after start shows the frame at 350 ms. The remainder is below the int
            // duration, so the cast cannot overflow.
            movie.setTime((int) ((SystemClock.uptimeMillis() - startTime) % movie.duration()));
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            // Scales the Movie's own size to the bounds. A 100x50 movie in 300x100 bounds is
            // scaled 3 across and 2 down.
            canvas.scale((float) bounds.width() / movie.width(), (float) bounds.height() / movie.height());
            movie.draw(canvas, 0, 0, paint);
            // Undoes the translate and scale so later drawing on the same canvas is unaffected.
            canvas.restoreToCount(save);
            // Invalidating from draw requests the next frame, so the animation keeps going until
            // stop clears running.
            invalidateSelf();
        } else if (firstFrame != null && !firstFrame.isRecycled()) {
            // Used when stopped or without a Movie. The isRecycled check keeps a frame freed by
            // recycle from being drawn.
            canvas.drawBitmap(firstFrame, null, bounds, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the framework there is no intrinsic size when no frame decoded.
        return firstFrame != null ? firstFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame != null ? firstFrame.getHeight() : -1;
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
        return PixelFormat.TRANSLUCENT;
    }
}
