/*
 * Bitmap transformation that rounds corners with a fixed positive radius drawn from the bitmap
 * pool. Equality, hashCode and the disk cache key all depend only on the radius.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    private static final String CLASS_ID = "com.bxm.sdk.ad.third.glide.load.resource.bitmap.RoundedCorners";
    private static final byte[] CLASS_ID_BYTES = CLASS_ID.getBytes(CHARSET);

    private final int radius;

    public RoundedCornersTransformation(int roundingRadius) {
        // Zero and negative radii are rejected at construction, so transform always works with a
        // radius of 1 or more.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");

        radius = roundingRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool is passed through for the output bitmap, and outWidth and outHeight are
        // ignored.
        return BitmapTransformer.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            // Any object that is not a RoundedCornersTransformation, including null, compares
            // unequal.
            return radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the class id's hash with the radius, consistent with equals.
        return Utils.hash(
                CLASS_ID.hashCode(),
                Utils.hash(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CLASS_ID_BYTES);
        // Big-endian encoding: a radius of 16 becomes the bytes 00 00 00 10, appended after the
        // class id bytes.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(radius).array();
        messageDigest.update(radiusData);
    }
}
