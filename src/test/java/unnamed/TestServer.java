/*
 * Holds one in-process ad server for the whole test JVM, plus the helpers tests use to wait on it.
 * start() launches the server lazily and records a baseline. waitFor() polls a condition while
 * pumping the main looper. recorded() reads the server's request log past that baseline. base and
 * skip are static state shared across tests, so start() must run before recorded().
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;

import adserver.AdServer;

/** The in-process ad server replacement the tests share, and waits on background work. */
final class TestServer {

    private static String base;
    /** How many requests were recorded before the current test's start(): recorded() skips them. */
    private static int skip;

    private TestServer() {
    }

    /** Starts the server once per JVM, points the SDK at it and forgets the requests recorded so far. */
    static String start() throws Exception {
        if (base == null) {
            base = AdServer.start(0);
        }
        System.setProperty("adserver.url", base);
        // /stats returns a JSON array of every request the server has logged, and its current
        // length becomes the baseline.
        skip = new JSONArray(HttpUtil.get(base + "/stats")).length();
        return base;
    }

    /** Lets background work run for ms, then runs the main looper. */
    static void settle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) {
        // At most 100 rounds of 50 ms, with the condition checked before each round, so a
        // condition that is already true costs no wait.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(50);
        }
        // Checks once more after the loop, so the assertion reflects the final state.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The params of the requests recorded for a path since start(), once there are at least min of them. */
    static JSONArray recorded(String path, int min) {
        JSONArray[] found = {new JSONArray()};
        waitFor(() -> {
            try {
                JSONArray all = new JSONArray(HttpUtil.get(base + "/stats"));
                // Rebuilt on every poll, so an earlier poll's matches are not counted twice.
                found[0] = new JSONArray();
                // Example: with skip 4 and seven entries logged, only entries 4 to 6 are examined.
                for (int j = skip; j < all.length(); j++) {
                    if (all.getJSONObject(j).getString("path").equals(path)) {
                        found[0].put(all.getJSONObject(j).getJSONObject("params"));
                    }
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return found[0].length() >= min;
        });
        return found[0];
    }
}
