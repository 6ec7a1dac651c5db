package unnamed;

import android.graphics.Bitmap;

/**
 * Holds the provider of the bitmaps and arrays a GIF decode uses.
 */
public interface GifDecoder {

    /**
     * Supplies and takes back the bitmaps and arrays of a GIF decode.
     */
    interface BitmapProvider {

        Bitmap getBitmap(int width, int height, Bitmap.Config config);

        void releaseBitmap(Bitmap bitmap);

        byte[] getByteArray(int size);

        void releaseByteArray(byte[] bytes);

        int[] getIntArray(int size);

        void releaseIntArray(int[] ints);
    }
}
