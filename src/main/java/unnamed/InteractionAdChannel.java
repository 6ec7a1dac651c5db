package unnamed;

import android.app.Activity;

/**
 * Holds a rendered interaction ad. The loader creates it only after rendering succeeds.
 */
public class InteractionAdChannel implements AdInstance {
    private Activity activity;
    private InteractionAd interactionAd;

    public InteractionAdChannel(Activity activity, InteractionAd interactionAd) {
        this.activity = activity;
        this.interactionAd = interactionAd;
    }

    @Override
    public void showAd() {
        interactionAd.showInteractionAd();
    }

    @Override
    public String getChannelName() {
        return "bxm_channel";
    }

    /**
     * Nothing is released here; the wrapped ad is left as it is.
     */
    @Override
    public void release() {

    }
}
