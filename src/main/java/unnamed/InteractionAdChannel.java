/*
 * Keeps a loaded interaction ad so the caller can show it later. show calls the ad's own show
 * method, the tag always reads bxm_channel, and destroy does nothing.
 */
package unnamed;

import android.app.Activity;

public class InteractionAdChannel implements AdChannel {
    private Activity activity;
    private InteractionAd interactionAd;

    public InteractionAdChannel(Activity activity, InteractionAd interactionAd) {
        this.activity = activity;
        this.interactionAd = interactionAd;
    }

    @Override
    public void show() {
        interactionAd.showInteractionAd();
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }

    @Override
    public void destroy() {

    }
}
