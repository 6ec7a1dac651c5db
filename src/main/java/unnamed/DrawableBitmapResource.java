/*
 * Drawable resource built through create, which maps a null Drawable to a null resource. Its size
 * is estimated from the intrinsic dimensions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class DrawableBitmapResource extends DrawableResource<Drawable> {
    @Nullable
    static Resource<Drawable> create(@Nullable Drawable drawable) {
        return drawable != null ? new DrawableBitmapResource(drawable) : null;
    }

    private DrawableBitmapResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the wrapped drawable's runtime class, for example BitmapDrawable, rather than
        // plain Drawable.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimated as four bytes per pixel of the intrinsic size, at least 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    /**
     * Nothing is released, because the drawable may still be shared.
     */
    @Override
    public void recycle() {
    }
}
