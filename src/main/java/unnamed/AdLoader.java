/*
 * Holds the state a subclass walks through: the slot, the request params, the channel list and the
 * channel being tried. loadAd hands the config request to an AdvanceRequestTask on the HTTP
 * executor. Messages sent to the main-looper handler become loadNext or onLoadFailed calls, so
 * subclasses run both on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the aggregating ("advance") controllers: asks the server which channels serve the slot,
 * then lets the subclass try them one after another.
 */
public abstract class AdLoader {

    protected Activity activity;
    /**
     * The aggregated slot id, also the id every report is made under.
     */
    protected String adToken;
    protected Map<String, String> requestParams;
    protected int adType;
    /**
     * Starts empty rather than null, so subclasses can read its size at once.
     */
    protected ArrayList<AdConfig> adConfigs = new ArrayList<>();
    protected AdConfig currentAd;

    /**
     * What 0: configs arrived, try the first channel. What 1: the config request failed.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value is ignored.
            if (msg.what == 0) {
                loadNext();
            } else if (msg.what == 1) {
                onLoadFailed();
            }
        }
    };

    public AdLoader(Activity activity, Map<String, String> requestParams, String adToken) {
        this.activity = activity;
        this.requestParams = requestParams;
        this.adToken = adToken;
    }

    @Keep
    public void loadAd() {
        HttpUtil.executor().execute(new AdvanceRequestTask(this));
    }

    /**
     * activity must be non-null because its package name is read; loader.adType is 0 unless a
     * subclass sets it.
     */
    static Map<String, String> buildRequestParams(AdLoader loader, Activity activity, String adToken, Map<String, String> requestParams) {
        Map<String, String> params = new HashMap<>();
        params.put("adToken", adToken);
        params.put("adType", String.valueOf(loader.adType));
        params.put("appId", AppInfoProvider.getInstance().getAppId());
        params.put("packageName", activity.getPackageName());
        params.put("sdkVersion", String.valueOf(ApiConstants.SDK_BUILD_CODE));
        if (requestParams != null) {
            // Caller params go in last, so a key the caller passes, such as adToken, overrides the
            // built-in value.
            params.putAll(requestParams);
        }
        return params;
    }

    /**
     * Tries the next channel in the list, or tells the listener that none is left.
     */
    public abstract void loadNext();

    /**
     * Reached through handler message 1, so it runs on the main thread.
     */
    public abstract void onLoadFailed();
}
