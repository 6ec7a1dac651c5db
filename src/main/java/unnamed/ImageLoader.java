package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads ad images into ImageViews and tells the listener set for the request.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoadListener listener;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The listener of the next load only.
     */
    public ImageLoader setListener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the image at url in the view; the listener set before hears the outcome once, on the
     * main thread, and is cleared here so no later load reports to it.
     */
    public void load(Context context, String url, ImageView imageView) {
        ImageLoadListener requestListener = listener;
        listener = null;
        ImageRequestManager.with(context).load(url).into(imageView, requestListener);
    }

    /**
     * Told whether the image was shown.
     */
    public interface ImageLoadListener {

        void onLoadSuccess();

        void onLoadFail();
    }
}
