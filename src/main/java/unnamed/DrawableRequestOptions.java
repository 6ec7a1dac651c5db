/*
 * Sets the transition for Drawable loads. Each static with-method creates a fresh instance and
 * calls the matching instance method, and every instance method ends in the inherited
 * transition(TransitionBase) call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
* Options applied to {@link Drawable} loads.
*/

public final class DrawableRequestOptions extends RequestOptionsBase<DrawableRequestOptions, Drawable> {
    @NonNull
    public static DrawableRequestOptions withCrossFade() {
        return new DrawableRequestOptions().crossFade();
    }

    @NonNull
    public static DrawableRequestOptions withCrossFade(int duration) {
        return new DrawableRequestOptions().crossFadeDuration(duration);
    }

    @NonNull
    public static DrawableRequestOptions withTransition(@NonNull TransitionOptions transitionOptions) {
        return new DrawableRequestOptions().transition(transitionOptions);
    }

    @NonNull
    public static DrawableRequestOptions withTransitionBuilder(
            @NonNull TransitionOptions.TransitionFactoryBuilder factoryBuilder) {
        return new DrawableRequestOptions().transitionBuilder(factoryBuilder);
    }

    @NonNull
    public static DrawableRequestOptions withTransition(
            @NonNull TransitionBase<Drawable> transitionOptions) {
        return new DrawableRequestOptions().transition(transitionOptions);
    }

    @NonNull
    public DrawableRequestOptions crossFade() {
        // Uses a TransitionFactoryBuilder with default settings.
        return transitionBuilder(new TransitionOptions.TransitionFactoryBuilder());
    }

    @NonNull
    public DrawableRequestOptions crossFadeDuration(int duration) {
        // Same as crossFade, but the builder receives the given duration.
        return transitionBuilder(new TransitionOptions.TransitionFactoryBuilder(duration));
    }

    @NonNull
    public DrawableRequestOptions transition(@NonNull TransitionOptions transitionOptions) {
        // Casts to the Drawable-typed base so the inherited overload is chosen rather than this
        // method again.
        return transition((TransitionBase<Drawable>) transitionOptions);
    }

    @NonNull
    public DrawableRequestOptions transitionBuilder(
            @NonNull TransitionOptions.TransitionFactoryBuilder factoryBuilder) {
        // Builds the factory once, here, and passes the result on as the transition.
        return transition(factoryBuilder.build());
    }
}
