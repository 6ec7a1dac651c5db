/*
 * Base for Drawable resources. get returns a new Drawable built from the wrapped one's constant
 * state where possible, and initialize prepares the bitmap of bitmap-backed drawables. Subclasses
 * such as DrawableBitmapResource supply the class, size and recycling behaviour.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bianxianmao.sdk.drawable.BitmapDrawableWrapper;

/**
 * An abstract {@link Resource} class wrapping a {@link Drawable}.
 *
 * @param <T> The type of {@link Drawable} wrapped by this class.
 */
public abstract class DrawableResource<T extends Drawable> implements Recyclable, Resource {
    protected final T drawable;

    @NonNull
    @Override
    public Object get() {
        // Each call may produce a different Drawable instance, so callers can change bounds or
        // alpha without affecting one another.
        return copyDrawable();
    }

    public DrawableResource(T drawable) {
        // Non-null is enforced here, so the later calls on drawable need no null checks.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final T copyDrawable() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy is possible, so the shared original is returned and
        // changes made through it reach every holder.
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        // Only the two bitmap-backed types are handled, through the Bitmap's prepareToDraw. Any
        // other Drawable is left as is.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof BitmapDrawableWrapper) {
            ((BitmapDrawableWrapper) drawable).getBitmap().prepareToDraw();
        }
    }
}
