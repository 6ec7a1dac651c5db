/*
 * A single instance builds a flat parameter map for each event on the calling thread and posts it
 * from the shared HTTP executor. As a result, report never blocks, and failures are only logged.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the SDK's own events (request, load, show, click steps with a result code) to the
 * batch-count URL in the background.
 */
public class AdEventReporter {

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final AdEventReporter INSTANCE = new AdEventReporter();

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Posts one event: step (see ApiConstants.REQUEST_STEP_*), type (the channel), the slot's
     * adToken and the result code.
     */
    public void report(Context context, int step, int type, String adToken, int code) {
        final Map<String, String> params = new HashMap<>();
        params.put("appId", AppInfoProvider.getInstance().getAppId());
        params.put("adToken", adToken);
        params.put("step", String.valueOf(step));
        params.put("type", String.valueOf(type));
        params.put("code", String.valueOf(code));
        params.put("sdkVersion", String.valueOf(ApiConstants.SDK_BUILD_CODE));
        // Taken before the task is queued, so the time is when report was called, not when the
        // post is sent.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        HttpUtil.executor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The response is ignored, and a failure is not retried.
                    HttpUtil.post(ApiConstants.getBatchCountUrl(), params);
                } catch (Exception e) {
                    AdLog.warn("event report failed: " + e);
                }
            }
        });
    }
}
