/*
 * Holds a loaded full-screen video together with the activity to show it in, so the caller decides
 * when it plays. Its tag always reads bxm_channel, and destroy does nothing.
 */
package unnamed;

import android.app.Activity;

public class FullVideoChannel implements AdChannel {
    private FullVideoAd2 fullVideoAd;
    private Activity activity;

    public FullVideoChannel(Activity activity, FullVideoAd2 ad) {
        this.activity = activity;
        this.fullVideoAd = ad;
    }

    @Override
    public void show() {
        fullVideoAd.showFullVideoAd(activity);
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }

    @Override
    public void destroy() {

    }
}
