/*
 * Keeps at most eight mutable bitmaps in a list that is guarded by locking on the list itself. get
 * removes the first entry matching exactly in width, height and config, and put adds a bitmap back
 * when there is room.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a few unused bitmaps and hands them out again for the same size and config.
 */
public class BitmapPool {
    private static final int MAX_SIZE = 8;

    private final List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * A kept bitmap of this size and config, cleared to transparent, or a new one.
     */
    public Bitmap get(int width, int height, Bitmap.Config config) {
        synchronized (bitmaps) {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                    bitmaps.remove(i);
                    // Cleared because a reused bitmap still holds its last picture, and callers
                    // draw over transparent pixels.
                    bitmap.eraseColor(Color.TRANSPARENT);
                    return bitmap;
                }
            }
        }
        // Created outside the lock, so a miss does not block other callers.
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Keeps the bitmap when it can be reused and the pool is not full; otherwise drops it.
     */
    public void put(Bitmap bitmap) {
        // A recycled or immutable bitmap cannot be drawn into again.
        if (bitmap.isRecycled() || !bitmap.isMutable()) {
            return;
        }
        synchronized (bitmaps) {
            // The contains check keeps one bitmap from being listed twice, which would hand the
            // same bitmap to two callers.
            if (bitmaps.size() < MAX_SIZE && !bitmaps.contains(bitmap)) {
                bitmaps.add(bitmap);
            }
        }
    }
}
