/*
 * Parses one channel entry from the config JSON and orders channels by priority, so a sorted list
 * puts the lowest number first.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One channel of an aggregated slot, from the server's config: which SDK ("bxm_channel",
 * "gdt_channel", "csj_channel"), its app and code ids, and its priority (lower goes first).
 */
public class AdConfig implements Comparable<AdConfig> {

    public String sdkTag;
    public String appId;
    public String codeId;
    public int priority;
    /** Load timeout in ms. */
    public int timeout;

    public static AdConfig fromJson(JSONObject json) {
        AdConfig config = new AdConfig();
        // Missing text keys become null rather than empty; missing numbers become 0, so an entry
        // without a priority sorts ahead of every positive one.
        config.sdkTag = json.optString("sdkTag", null);
        config.appId = json.optString("appId", null);
        config.codeId = json.optString("codeId", null);
        config.priority = json.optInt("priority");
        config.timeout = json.optInt("timeout");
        return config;
    }

    @Override
    public int compareTo(AdConfig other) {
        // Integer.compare avoids the overflow of subtracting; equal priorities compare as 0, so a
        // stable sort keeps their server order.
        return Integer.compare(priority, other.priority);
    }
}
