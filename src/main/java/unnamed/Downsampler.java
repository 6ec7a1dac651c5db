/*
 * Decodes a bitmap in two passes over one stream. The first pass reads only the bounds; the second
 * decodes the pixels with a power-of-two sample size taken from those bounds. The stream must
 * support mark and reset across the bounds pass, because it is rewound before the real decode. A
 * DownsampleCallback is told after each pass and may fail the decode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images from streams, skipping pixels (inSampleSize) when the image is at least twice
 * the requested size; the result is never smaller than requested.
 */
public class Downsampler {
    /**
     * The mark limit: the header read in the bounds pass must fit within it, or reset fails.
     */
    private static final int MARK_LIMIT = 10 * 1024 * 1024;

    /**
     * Not used for decoding here. It is handed to the callback together with the decoded bitmap.
     */
    private final BitmapPool bitmapPool;

    public Downsampler(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public boolean handles(InputStream source) {
        return true;
    }

    /**
     * Reads the bounds, rewinds, and decodes with the sample size for width x height (0 or less
     * keeps the full size). Null when the stream holds no image.
     */
    public Resource<Bitmap> decode(StreamReader source, int width, int height, Options options,
                                   DownsampleCallback callback) throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        source.mark(MARK_LIMIT);
        // With inJustDecodeBounds set, this fills outWidth and outHeight without allocating
        // pixels.
        BitmapFactory.decodeStream(source, null, decodeOptions);
        source.reset();
        callback.onObtainBounds();

        decodeOptions.inJustDecodeBounds = false;
        // If the bounds pass found no image, outWidth and outHeight are -1 and the sample size
        // stays 1.
        decodeOptions.inSampleSize = getSampleSize(decodeOptions.outWidth, decodeOptions.outHeight, width, height);
        Bitmap bitmap = BitmapFactory.decodeStream(source, null, decodeOptions);
        callback.onDecodeComplete(bitmapPool, bitmap);
        // Null when the decode yields no bitmap. The callback has already been given that null.
        return bitmap != null ? new SimpleResource<>(bitmap) : null;
    }

    private static int getSampleSize(int sourceWidth, int sourceHeight, int width, int height) {
        int sampleSize = 1;
        if (width <= 0 || height <= 0) {
            return sampleSize;
        }
        // Doubles while the next size still covers both targets. For 4000x3000 decoded at
        // 1000x700, it goes to 2, then 4 (1000x750), and stops because 500 < 1000.
        while (sourceWidth / (sampleSize * 2) >= width && sourceHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Told when the bounds are read and when the decode is done.
     */
    public interface DownsampleCallback {

        void onObtainBounds();

        /**
         * May throw to fail the decode.
         */
        void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException;
    }
}
