package unnamed;

import android.widget.ImageView;

/**
 * How a loaded resource replaces what an ImageView shows.
 */
public interface TransitionBase<R> {

    void apply(ImageView view, R resource);
}
