/*
 * Loads a full-screen video ad by working through a list of ad sources in order. loadNext takes
 * the first remaining source and sends it to one of two loaders based on its tag. The loader
 * answers through onAdLoaded, which keeps a result for showAd, or which moves on to the next
 * source when the result is null. The notify methods pass playback events to the host listener,
 * and the screen size reported to loaders is fixed at 1080 by 1920.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * 全屏广告模型
 */
public class FullVideoAd extends AdLoader {

    private int screenWidth = 1080;
    private int screenHeight = 1920;

    @Keep
    public FullVideoAd(Activity activity, String adToken) {
        super(activity, null, adToken);
        this.adType = 9;
    }

    private VideoAdListener listener;
    private AdChannel loadedAd;

    @Keep
    public void setBdAdvanceFullVideoListener(VideoAdListener listener){
        this.listener = listener;
    }

    @Override
    public void loadNext() {
        // Each call removes the head of adConfigs and tries it, so a source is never tried twice. An
        // empty list reports onAdFailed. Unknown channels are skipped by recursing.
        if(adConfigs.isEmpty()){
            AdLog.log("no ad content");
            if(listener != null){
                listener.onAdFailed();
            }
            return;
        }
        currentAd = adConfigs.get(0);
        AdLog.log("select sdk:" + currentAd.sdkTag);
        adConfigs.remove(0);
        if("bxm_channel".equals(currentAd.sdkTag)){
            loadBxm();
        }else if("csj_channel".equals(currentAd.sdkTag)){
            loadCsj();
        }else{
            loadNext();
        }
    }

    private void loadCsj() {
        try{
            // Catching Throwable means even an Error from creating or starting this loader moves
            // on to the next source.
            new FullScreenAdLoader(activity, this, currentAd).loadAd();
        }catch (Throwable e){
            loadNext();
        }
    }

    private void loadBxm() {
        new FullVideoLoader(activity, this, currentAd).load();
    }

    /**
     * Reports failure at once without trying the remaining sources; retryLoad is the path that
     * continues through the list.
     */
    @Override
    public void onLoadFailed() {
        if(listener != null){
            listener.onAdFailed();
        }
    }

    public void notifyVideoComplete(){
        if(listener != null){
            listener.onVideoComplete();
        }
    }

    public void notifyAdShow(){
        if(listener != null){
            listener.onAdShow();
        }
    }

    public void notifyAdClose(){
        if(listener != null){
            listener.onAdClose();
        }
    }

    public void notifyAdClick() {
        if(listener != null){
            listener.onAdClicked();
        }
    }

    public void notifySkipVideo() {
        if(listener != null){
            listener.onSkippedVideo();
        }
    }

    /**
     * Example: with three sources, an unknown tag, then a source whose loader returns null, then a
     * good one, the first is skipped, the second leads here with null, and the third loads. A
     * loaded ad is kept only if a listener is set; otherwise it is dropped and showAd does
     * nothing.
     */
    public void onAdLoaded(AdChannel adChannel) {
        if(adChannel != null){
            if(listener != null){
                loadedAd = adChannel;
                listener.onAdLoad();
            }
        }else{
            loadNext();
        }
    }

    /**
     * Continues with the next untried source, because loadNext has already removed the current one
     * from the list.
     */
    public void retryLoad() {
        loadNext();
    }

    @Keep
    public void showAd() {
        // Calling this before any source has loaded does nothing.
        if(loadedAd != null){
            loadedAd.show();
        }
    }

    public int getScreenWidth(){
        return screenWidth;
    }

    public int getScreenHeight(){
        return screenHeight;
    }
}
