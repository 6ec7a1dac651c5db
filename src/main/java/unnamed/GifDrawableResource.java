/*
 * Wraps a GIF drawable as a resource whose size is the drawable's own reported size. initialize
 * prepares the drawable's bitmap for drawing. recycle stops playback first and then recycles the
 * drawable.
 */
package unnamed;

import androidx.annotation.NonNull;

public class GifDrawableResource extends DrawableResource<com.bianxianmao.sdk.gif.BitmapDrawableWrapper> implements Recyclable {

    public GifDrawableResource(com.bianxianmao.sdk.gif.BitmapDrawableWrapper drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<com.bianxianmao.sdk.gif.BitmapDrawableWrapper> getResourceClass() {
        return com.bianxianmao.sdk.gif.BitmapDrawableWrapper.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        drawable.getBitmap().prepareToDraw();
    }
}
