/*
 * Checks ImageLoader and the ImageRequestManager chain against images served by TestServer. The
 * listener counts successes and failures in two fields. Each test waits for a result, then checks
 * the drawable placed in the view and how many times the listener was called.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes decoded bitmaps carry real sizes and pixels, which the width and
 * alpha checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    private String base;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private int success;
    private int fail;
    private final ImageLoader.ImageLoadListener listener = new ImageLoader.ImageLoadListener() {
        public void onLoadSuccess() { success++; }
        public void onLoadFail() { fail++; }
    };

    @Before
    public void startServer() throws Exception {
        base = TestServer.start();
    }

    @Test
    public void loadShowsImageAndTellsListenerOnce() throws Exception {
        ImageView view = new ImageView(ctx);
        ImageLoader.getInstance().setListener(listener).load(ctx, base + "/static/ad.png", view);
        TestServer.waitFor(() -> success + fail > 0);
        // The loaded ad.png must come out 64 pixels wide as a BitmapDrawable.
        assertEquals(64, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        ImageView other = new ImageView(ctx);
        // A second load of the same URL goes through the singleton without setting a listener
        // again.
        ImageLoader.getInstance().load(ctx, base + "/static/ad.png", other);
        TestServer.waitFor(() -> other.getDrawable() != null);
        assertNotNull(other.getDrawable());
        // Still 1 after the second load into another view, so the listener heard only the first
        // load.
        assertEquals(1, success);
        assertEquals(0, fail);
    }

    @Test
    public void missingImageFailsOnce() throws Exception {
        ImageView view = new ImageView(ctx);
        ImageLoader.getInstance().setListener(listener).load(ctx, base + "/static/none.png", view);
        TestServer.waitFor(() -> success + fail > 0);
        // Settling after the first callback lets a late duplicate show up before the counts are
        // checked.
        TestServer.settle(100);
        assertEquals(1, fail);
        assertEquals(0, success);
        // On failure the view is left without any drawable.
        assertNull(view.getDrawable());
    }

    @Test
    public void circleCropWithCrossFade() throws Exception {
        ImageView view = new ImageView(ctx);
        // Laying the view out at 20 by 20 gives the request a target size, so the decoded bitmap
        // is 20 wide.
        view.layout(0, 0, 20, 20);
        ImageRequestManager.with(ctx).load(base + "/static/ad.png")
                .apply(RequestOptionsFactory.transform(new CircleCropTransformation()))
                .transition(DrawableRequestOptions.withCrossFade())
                .into(view);
        TestServer.waitFor(() -> view.getDrawable() != null);
        TransitionDrawable fade = (TransitionDrawable) view.getDrawable();
        // A cross-fade puts a TransitionDrawable in the view; layer 1 is the new image.
        Bitmap shown = ((BitmapDrawable) fade.getDrawable(1)).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        // After the circle crop the corner pixel is fully transparent and the centre fully opaque.
        assertEquals(255, Color.alpha(shown.getPixel(10, 10)));
    }
}
