/*
 * A singleton that fires one background GET per tracking URL. track sends the URLs as given, and
 * trackWithCode first appends a code query parameter. Both hand each URL to send, which skips null
 * and empty ones.
 */
package unnamed;

import android.content.Context;

/**
 * Fetches an ad's tracking URLs (show, click, video progress) in the background.
 */
public class AdEventTracker {

    private static final AdEventTracker INSTANCE = new AdEventTracker();

    private AdEventTracker() {
    }

    public static AdEventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * GETs each URL; null or empty arrays do nothing.
     */
    public void track(Context context, String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            send(url);
        }
    }

    /**
     * Like {@link #track}, with {@code code=<code>} appended to each URL.
     */
    public void trackWithCode(Context context, String[] urls, int code) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (url != null) {
                // Uses & when the URL already has a query; e.g. a?x=1 with code 3 becomes
                // a?x=1&code=3, while a becomes a?code=3.
                send(url + (url.contains("?") ? "&" : "?") + "code=" + code);
            }
        }
    }

    private void send(final String url) {
        // track depends on this check for null elements inside the array.
        if (url == null || url.isEmpty()) {
            return;
        }
        HttpUtil.executor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The response is not read; failures are logged and not retried.
                    HttpUtil.get(url);
                } catch (Exception e) {
                    AdLog.warn("track failed: " + url + " " + e);
                }
            }
        });
    }
}
