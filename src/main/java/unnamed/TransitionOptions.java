package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * Cross-fades from the view's current drawable (or transparent) to the loaded one.
 */
public class TransitionOptions implements TransitionBase<Drawable> {
    private final int duration;

    TransitionOptions(int duration) {
        this.duration = duration;
    }

    @Override
    public void apply(ImageView view, Drawable resource) {
        Drawable previous = view.getDrawable();
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable crossFade = new TransitionDrawable(new Drawable[]{previous, resource});
        crossFade.setCrossFadeEnabled(true);
        view.setImageDrawable(crossFade);
        crossFade.startTransition(duration);
    }

    /**
     * Builds a cross-fade of the given duration, 300 ms by default.
     */
    public static class TransitionFactoryBuilder {
        private static final int DEFAULT_DURATION_MS = 300;

        private final int duration;

        public TransitionFactoryBuilder() {
            this(DEFAULT_DURATION_MS);
        }

        public TransitionFactoryBuilder(int duration) {
            this.duration = duration;
        }

        public TransitionOptions build() {
            return new TransitionOptions(duration);
        }
    }
}
