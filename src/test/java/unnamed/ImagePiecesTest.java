/*
 * Tests image pieces on their own under native graphics: transformations, stream decoding with
 * downsampling, resource URI decoding, GIF encoding and pool reuse. One BitmapPool per test
 * instance feeds them all. red builds a solid ARGB_8888 bitmap of the given size, so pixel checks
 * have a known colour.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;


import com.bianxianmao.sdk.gif.BitmapDrawableWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePiecesTest {
    private final BitmapPool pool = new BitmapPool();

    private static Bitmap red(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return b;
    }

    @Test
    public void transformationsChangePixels() {
        // Cropping 40 by 20 to a circle gives a 20-wide square; the corner is transparent and the
        // centre (10, 10) stays red.
        Bitmap circle = new CircleCropTransformation().transform(pool, red(40, 20), 40, 20);
        assertEquals(20, circle.getWidth());
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        assertEquals(Color.RED, circle.getPixel(10, 10));

        // Rounded corners with radius 8 keep the 40 width; the corner pixel goes transparent while
        // the top edge at x 20 stays red.
        Bitmap rounded = new RoundedCornersTransformation(8).transform(pool, red(40, 20), 40, 20);
        assertEquals(40, rounded.getWidth());
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
        assertEquals(Color.RED, rounded.getPixel(20, 0));

        // A 90-degree turn swaps the sides, so 40 by 20 becomes 20 by 40.
        Bitmap rotated = new RotateTransformation(90).transform(pool, red(40, 20), 40, 20);
        assertEquals(20, rotated.getWidth());
        assertEquals(40, rotated.getHeight());

        // A radius of 0 is rejected in the constructor.
        assertThrows(IllegalArgumentException.class, () -> new RoundedCornersTransformation(0));
    }

    @Test
    public void streamDecoderDownsamples() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red(400, 200).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 400 by 200 PNG decoded for a 100 by 50 target comes back at exactly 100 by 50, a
        // quarter of each side.
        Bitmap b = new StreamBitmapDecoder(new Downsampler(pool), new ByteArrayPool())
                .decode(new ByteArrayInputStream(png.toByteArray()), 100, 50, new Options()).get();
        assertEquals(100, b.getWidth());
        assertEquals(50, b.getHeight());
    }

    @Test
    public void resourceUriBecomesBitmap() {
        Context ctx = RuntimeEnvironment.getApplication();
        // An android.resource URI built from the package name and a drawable id.
        Uri uri = Uri.parse("android.resource://" + ctx.getPackageName() + "/"
                + com.bianxianmao.sdk.R.drawable.icon_bxm_close_white);
        ResourceUriDecoder decoder = new ResourceUriDecoder(new ResourceDrawableLoader(ctx), pool);
        assertTrue(decoder.handles(uri, new Options()));
        Bitmap b = decoder.decode(uri, 30, 30, new Options()).get();
        // The drawable is decoded at the 30 by 30 size asked for.
        assertEquals(30, b.getWidth());
    }

    @Test
    public void gifEncoderWritesBytes() throws Exception {
        byte[] bytes = "GIF89a-bytes".getBytes();
        File file = File.createTempFile("gif", ".gif");
        // The bytes need not form a valid image: the check is that encode writes the wrapped
        // buffer to the file unchanged.
        GifDrawableResource res = new GifDrawableResource(new BitmapDrawableWrapper(ByteBuffer.wrap(bytes)));
        assertTrue(new GifFileEncoder().encode(res, file, new Options()));
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void poolAdapterServesBitmapsAndArrays() {
        BitmapPoolAdapter adapter = new BitmapPoolAdapter(pool, new ByteArrayPool());
        Bitmap b = adapter.getBitmap(4, 4, Bitmap.Config.ARGB_8888);
        adapter.releaseBitmap(b);
        // A released bitmap comes back for the same size and config.
        assertSame(b, adapter.getBitmap(4, 4, Bitmap.Config.ARGB_8888));
        byte[] bytes = adapter.getByteArray(10);
        adapter.releaseByteArray(bytes);
        // A released array of 10 bytes is returned for a request of 8, so the pool may hand out an
        // array larger than asked for.
        assertSame(bytes, adapter.getByteArray(8));
        int[] ints = adapter.getIntArray(6);
        adapter.releaseIntArray(ints);
        assertSame(ints, adapter.getIntArray(6));
    }
}
