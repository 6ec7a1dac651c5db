/*
 * Bitmap transformation that rotates by a fixed number of degrees. Equality, hashCode and the disk
 * cache key all depend only on that angle, so equal angles share cached results.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {

    private static final String CLASS_ID = "com.bxm.sdk.ad.third.glide.load.resource.bitmap.Rotate";
    private static final byte[] CLASS_ID_BYTES = CLASS_ID.getBytes(CHARSET);

    private final int degrees;

    public RotateTransformation(int degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool and target size are not used; output dimensions follow from the rotation alone.
        return BitmapTransformer.rotateImage(toTransform, degrees);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RotateTransformation) {
            RotateTransformation other = (RotateTransformation) o;
            // Any object that is not a RotateTransformation, including null, compares unequal.
            return degrees == other.degrees;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the class id's hash with the angle, consistent with equals, which compares only
        // degrees.
        return Utils.hash(
                CLASS_ID.hashCode(),
                Utils.hash(degrees));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CLASS_ID_BYTES);
        // ByteBuffer writes big-endian, so 90 degrees becomes the bytes 00 00 00 5A after the
        // class id bytes.
        byte[] degreesData = ByteBuffer.allocate(4).putInt(degrees).array();
        messageDigest.update(degreesData);
    }
}
