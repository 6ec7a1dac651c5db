/*
 * Shows a reward video ad by placing its data and both listeners in the shared AdCache and then
 * starting BxmRewardVideoAdActivity. Both listeners must be set before showRewardVideoAd, because
 * their values are copied into the cache at that call and later setter calls do not reach it. A
 * shown flag makes each instance start the activity at most once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.bxm.sdk.ad.activity.BxmRewardVideoAdActivity;

public class RewardVideoAdImpl implements RewardVideoAd {
    private Context context;
    private AdData adData;
    private RewardVideoAdListener interactionListener;
    private boolean shown;
    private DownloadListener downloadListener;

    public RewardVideoAdImpl(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }

    @Override
    public void showRewardVideoAd(Context activity) {
        //防止重复展示
        if (shown)
            return;
        // Clearing first drops whatever an earlier ad left in the shared cache before this ad's
        // data and listeners are stored.
        AdCache.getInstance().clear();
        AdCache.getInstance().setAdModel(adData);
        AdCache.getInstance().setDownloadListener(downloadListener);
        AdCache.getInstance().setStateListener(interactionListener);
        Intent intent = new Intent(activity, BxmRewardVideoAdActivity.class);
        // The activity is always asked for portrait orientation.
        intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
        activity.startActivity(intent);
        // The flag is set only after startActivity returns, so if starting the activity throws, a
        // later call tries again.
        shown = true;
    }

    @Override
    public void setRewardVideoAdInteractionListener(RewardVideoAdListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public int getAdInteractionType() {
        // Passes the interaction type straight from the ad data.
        return adData.getInteractionType();
    }


}
