/*
 * A bitmap transformation that crops to a circle. It hands the pixel work, with the pool for
 * reusing bitmaps, to BitmapTransformer.circleCrop.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Scales the bitmap to fill a circle as wide as the target's shorter side and clears the rest.
 */
public class CircleCropTransformation extends BitmapTransformation {
    private static final String CLASS_ID = "com.bxm.sdk.ad.third.glide.load.resource.bitmap.CircleCrop";
    /**
     * Encoded once with the superclass's CHARSET.
     */
    private static final byte[] CLASS_ID_BYTES = CLASS_ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransformer.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the fixed id is hashed, so every instance shares the same disk cache entries; the
        // output depends on no field.
        messageDigest.update(CLASS_ID_BYTES);
    }
}
