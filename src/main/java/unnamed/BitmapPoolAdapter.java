/*
 * Supplies a GIF decoder with bitmaps from a BitmapPool and with byte and int arrays from an
 * optional ByteArrayPool. Bitmap requests and releases always go through the pool. When no array
 * pool was given, each array request allocates a fresh array and the release calls do nothing,
 * which leaves those arrays to the garbage collector.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapPoolAdapter implements GifDecoder.BitmapProvider {
    @Nullable
    private final ByteArrayPool arrayPool;
    private final BitmapPool bitmapPool;

    /**
     * With no array pool given, every array request allocates new memory.
     */
    public BitmapPoolAdapter(BitmapPool bitmapPool) {
        this(bitmapPool, null);
    }

    public BitmapPoolAdapter(BitmapPool bitmapPool, @Nullable ByteArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public Bitmap getBitmap(int width, int height, @NonNull Bitmap.Config config) {
        return this.bitmapPool.get(width, height, config);
    }

    @Override
    public void releaseBitmap(@NonNull Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] getByteArray(int size) {
        if (this.arrayPool == null) {
            return new byte[size];
        }
        return this.arrayPool.get(size, byte[].class);
    }

    @Override
    public void releaseByteArray(@NonNull byte[] bytes) {
        if (this.arrayPool != null) {
            this.arrayPool.put(bytes);
        }
    }

    @Override
    @NonNull
    public int[] getIntArray(int size) {
        if (this.arrayPool == null) {
            return new int[size];
        }
        return this.arrayPool.get(size, int[].class);
    }

    @Override
    public void releaseIntArray(@NonNull int[] ints) {
        if (this.arrayPool != null) {
            this.arrayPool.put(ints);
        }
    }
}
