/*
 * Writes the SDK's log lines under one tag and reports exceptions. Debug lines depend on the debug
 * flag in AppInfoProvider, while warnings and errors always print. logException also packs the
 * appId, message and full stack trace into a map and posts it to the error URL on HttpUtil's
 * executor, so the caller never waits on the network.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's log. Debug lines show only when the app turned debug on; exceptions are also reported
 * to the error URL.
 */
public class AdLog {

    private static final String TAG = "BxmAdSdk";

    public static void log(String message) {
        if (AppInfoProvider.getInstance().isDebug()) {
            // String.valueOf turns a null message into the text null instead of throwing.
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        // Filled completely before the task is queued; the anonymous Runnable only reads it.
        final Map<String, String> params = new HashMap<>();
        params.put("appId", String.valueOf(AppInfoProvider.getInstance().getAppId()));
        params.put("message", String.valueOf(throwable));
        params.put("stack", stack.toString());
        HttpUtil.executor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpUtil.post(ApiConstants.getErrorUrl(), params);
                } catch (Exception e) {
                    // A failed report is only warned, never passed back to logException, so a
                    // failing error URL cannot start a chain of reports.
                    Log.w(TAG, "error report failed: " + e);
                }
            }
        });
    }
}
