/*
 * Posts the slot params to the config URL, accepts only code 200, and turns each element of the
 * data array into an AdConfig.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Asks the server for an aggregated slot's channel list. Blocking: call it off the main thread.
 */
public class AdConfigRequester {

    /**
     * Returns the channels of the answer's data, or null when the request or the answer fails.
     */
    public static ArrayList<AdConfig> requestAdConfigs(Map<String, String> params) {
        try {
            JSONObject answer = new JSONObject(HttpUtil.post(ApiConstants.getConfigUrl(), params));
            // A missing code reads as 0, so it counts as a failure too.
            if (answer.optInt("code") != 200) {
                AdLog.warn("config request answered " + answer);
                return null;
            }
            // getJSONArray throws when data is missing, which lands in the catch and gives null;
            // an empty array gives an empty list, not null.
            JSONArray data = answer.getJSONArray("data");
            ArrayList<AdConfig> configs = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                configs.add(AdConfig.fromJson(data.getJSONObject(i)));
            }
            return configs;
        } catch (Exception e) {
            AdLog.warn("config request failed: " + e);
            return null;
        }
    }
}
