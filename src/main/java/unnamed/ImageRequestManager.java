package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One image request: fetches the URL in the background, decodes it to the view's size, applies
 * the transformation and shows it on the main thread.
 */
public class ImageRequestManager {
    private static final int TIMEOUT_MS = 10_000;
    private static final BitmapPool BITMAP_POOL = new BitmapPool();
    private static final ByteArrayPool ARRAY_POOL = new ByteArrayPool();

    private final Context context;
    private String url;
    private BitmapTransformation transformation;
    private TransitionBase<? super Drawable> transition;

    private ImageRequestManager(Context context) {
        this.context = context;
    }

    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(context);
    }

    public ImageRequestManager load(String url) {
        this.url = url;
        return this;
    }

    public ImageRequestManager apply(RequestOptionsFactory options) {
        this.transformation = options.transformation;
        return this;
    }

    public ImageRequestManager transition(RequestOptionsBase<?, Drawable> options) {
        this.transition = options.transition;
        return this;
    }

    public void into(ImageView view) {
        into(view, null);
    }

    /**
     * Loads into the view and tells the listener, when there is one, the outcome once on the main
     * thread. A view not laid out yet gets the image at its full size.
     */
    void into(final ImageView view, final ImageLoader.ImageLoadListener listener) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpUtil.executor().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = fetch(width, height);
                } catch (Exception e) {
                    AdLog.warn("Image load failed: " + url + ": " + e);
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(view, result, listener);
                    }
                });
            }
        });
    }

    private Bitmap fetch(int width, int height) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            Resource<Bitmap> resource;
            try (InputStream in = connection.getInputStream()) {
                resource = new StreamBitmapDecoder(new Downsampler(BITMAP_POOL), ARRAY_POOL)
                        .decode(in, width, height, new Options());
            }
            if (resource == null) {
                throw new IOException("not an image");
            }
            Bitmap bitmap = resource.get();
            if (transformation == null) {
                return bitmap;
            }
            return transformation.transform(BITMAP_POOL, bitmap,
                    width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
        } finally {
            connection.disconnect();
        }
    }

    private void show(ImageView view, Bitmap bitmap, ImageLoader.ImageLoadListener listener) {
        if (bitmap == null) {
            if (listener != null) {
                listener.onLoadFail();
            }
            return;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        if (transition != null) {
            transition.apply(view, drawable);
        } else {
            view.setImageDrawable(drawable);
        }
        if (listener != null) {
            listener.onLoadSuccess();
        }
    }
}
