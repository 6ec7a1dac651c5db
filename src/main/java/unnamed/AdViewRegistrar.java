package unnamed;

import androidx.annotation.Keep;

/**
 * Holds the listener type FeedAdItem.registerViewForInteraction takes.
 */
@Keep
public interface AdViewRegistrar {

    /**
     * Handed in by the host when it registers its views; it declares no callback.
     */
    @Keep
    interface AdViewClickListener {
    }
}
