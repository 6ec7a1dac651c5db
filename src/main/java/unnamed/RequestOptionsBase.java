package unnamed;

/**
 * Request options that carry a transition for the loaded resource.
 *
 * @param <CHILD> the options' own type, returned by the setters.
 * @param <T> the type of the loaded resource.
 */
public abstract class RequestOptionsBase<CHILD extends RequestOptionsBase<CHILD, T>, T> {
    TransitionBase<? super T> transition;

    @SuppressWarnings("unchecked")
    public CHILD transition(TransitionBase<? super T> transition) {
        this.transition = Preconditions.checkNotNull(transition);
        return (CHILD) this;
    }
}
