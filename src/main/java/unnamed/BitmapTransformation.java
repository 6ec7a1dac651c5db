/*
 * Base for bitmap changes. Subclasses supply transform and write identifying bytes into the digest
 * for the cache key. CHARSET is a shared UTF-8 charset for turning text into such bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A change applied to a decoded bitmap before it is shown; its cache key identifies it.
 */
public abstract class BitmapTransformation {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Returns the changed bitmap, taking any new bitmap from the pool; outWidth and outHeight are
     * the size of the target.
     */
    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
