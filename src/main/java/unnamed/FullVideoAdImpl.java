/*
 * Launches the full-screen video activity for one ad and hands it the data through the shared
 * AdCache. The cache is cleared, then filled with the ad data and the current download and
 * interaction listeners, and only then is the activity started. Listeners must be set before
 * showFullVideoAd, because later changes are not passed on to the cache. After the first launch,
 * further calls return at once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.bxm.sdk.ad.activity.BxmFullVideoAdActivity;

/**
 * 全屏视频
 */
public class FullVideoAdImpl implements FullVideoAd2 {

    /**
     * Becomes true after the first launch and is never reset.
     */
    private boolean shown;
    private Context context;
    private AdData adData;
    private FullVideoInteractionListener fullVideoListener;
    private DownloadListener downloadListener;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param adData  广告数据
     */
    public FullVideoAdImpl(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }

    @Override
    public void showFullVideoAd(Context context) {

        if (shown) {
            return;
        }

        // The method's context argument, not the one stored by the constructor, starts the
        // activity.
        Intent intent = new Intent(context, BxmFullVideoAdActivity.class);
        AdCache.getInstance().clear();
        AdCache.getInstance().setAdModel(adData);
        AdCache.getInstance().setDownloadListener(downloadListener);
        AdCache.getInstance().setCallback(fullVideoListener);

        context.startActivity(intent);
        shown = true;
    }

    @Override
    public void setFullVideoAdInteractionListener(FullVideoInteractionListener listener) {
        fullVideoListener = listener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public int getAdInteractionType() {
        return adData.getInteractionType();
    }
}
