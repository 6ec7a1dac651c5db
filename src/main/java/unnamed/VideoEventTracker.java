/*
 * Turns player event codes into tracking calls. Each event type picks one URL list from the ad
 * data and passes it to the shared AdEventTracker with a fixed code of its own. Types 2 to 7
 * resend their list on every call. Type 8 computes progress and sends one of three progress lists,
 * clearing it after use. Any other type falls through the switch and does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Maps player event codes to tracking URL lists, each sent with its own code. It does nothing
 * without a context or ad data.
 */
public class VideoEventTracker implements AdEventCallback {

    private Context context;
    /**
     * The same AdData object the caller passed in, not a copy, so the progress branch's setters
     * write null into the caller's ad data; the test reads getQuarterProgressUrls() back as null.
     */
    private AdData adModel;

    public VideoEventTracker(Context context, AdData adModel){
        this.context = context;
        this.adModel = adModel;
    }

    @Override
    public void onAdEvent(int type, int position, int duration, Object... extra) {
        if(context == null || adModel == null){
            return;
        }
        // Position and duration matter only for type 8; every other case ignores them.
        switch (type){
            case 2:
                AdEventTracker.getInstance().trackWithCode(context, adModel.getStartUrls(), 15101);
                break;
            case 3:
                AdEventTracker.getInstance().trackWithCode(context, adModel.getCompleteUrls(), 15109);
                break;
            case 4:
                AdEventTracker.getInstance().trackWithCode(context, adModel.getSkipUrls(), 15110);
                break;
            case 5:
                AdEventTracker.getInstance().trackWithCode(context, adModel.getFirstQuartileUrls(), 15108);
                break;
            case 6:
                AdEventTracker.getInstance().trackWithCode(context, adModel.getMidpointUrls(), 15105);
                break;
            case 7:
                AdEventTracker.getInstance().trackWithCode(context, adModel.getThirdQuartileUrls(), 15106);
                break;
            case 8:
                // Progress is position over duration. For example, 30 of 100 gives 0.3, which
                // sends the quarter list. Below 0.25 nothing is sent. Each list is cleared after
                // sending, so later ticks in the same range pass null instead of the same URLs.
                double progress = position * 1.0f/duration;
                // Each tick sends only the list for its own range, so a jump from 0.2 straight to
                // 0.8 never sends the quarter or half list. Division is in floating point, so a
                // zero duration with a positive position gives Infinity, which lands in this
                // branch; 0 over 0 gives NaN, which fails every comparison and sends nothing.
                if(progress >= 0.75){
                    AdEventTracker.getInstance().trackWithCode(context, adModel.getFullProgressUrls(), 15102);
                    adModel.setFullProgressUrls(null);
                }else if(progress >= 0.25 && progress < 0.5){
                    AdEventTracker.getInstance().trackWithCode(context, adModel.getQuarterProgressUrls(), 15103);
                    adModel.setQuarterProgressUrls(null);
                }else if(progress >= 0.5 && progress < 0.75){
                    AdEventTracker.getInstance().trackWithCode(context, adModel.getHalfProgressUrls(), 15104);
                    adModel.setHalfProgressUrls(null);
                }
                break;
        }
    }
}
