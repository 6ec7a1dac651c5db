/*
 * Checks the core reporting paths against TestServer: SDK init, the event reporter, URL trackers,
 * exception logging, config requests, and VideoEventTracker. Each test makes a call, then reads
 * back what the server recorded for a path and compares the posted fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reports, configs and video event tracking against the ad server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CoreReportingTest {

    private String base;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        base = TestServer.start();
    }

    @Test
    public void initReachesServerAndSetsInit() throws Exception {
        BxmAdSdk.init(context, new AdConfig2.AdConfigBuilder().withAppId("app-init").withAppName("demo").build());
        // init must set the singleton's init flag and post the app id to /sdk/init.
        assertTrue(AppInfoProvider.getInstance().isInit());
        assertEquals("app-init", TestServer.recorded("/sdk/init", 1).getJSONObject(0).getString("appId"));
    }

    @Test
    public void reportsArrive() throws Exception {
        // The arguments come back as step 5, type 2 and code 1023 under adToken "tok", as the
        // assertion below reads them.
        AdEventReporter.getInstance().report(context, 5, 2, "tok", 1023);
        AdEventTracker.getInstance().track(context, new String[]{base + "/track/t/show"});
        // trackWithCode keeps the URL's own x=1 query and adds the code, so both appear in the
        // recorded hit.
        AdEventTracker.getInstance().trackWithCode(context, new String[]{base + "/track/t/start?x=1"}, 15101);
        AdLog.logException(new IllegalStateException("boom"));

        JSONObject report = TestServer.recorded("/sdk/batchCountInfo", 1).getJSONObject(0);
        assertEquals("tok 5 2 1023", report.getString("adToken") + " " + report.getString("step") + " "
                + report.getString("type") + " " + report.getString("code"));
        // Called only to confirm the plain track hit arrived; the returned array is not checked.
        TestServer.recorded("/track/t/show", 1);
        JSONObject start = TestServer.recorded("/track/t/start", 1).getJSONObject(0);
        assertEquals("1 15101", start.getString("x") + " " + start.getString("code"));
        assertTrue(TestServer.recorded("/sdk/error", 1).getJSONObject(0).getString("message").contains("boom"));
    }

    @Test
    public void configsComeSortedAndFailuresGiveNull() {
        Map<String, String> params = new HashMap<>();
        params.put("adToken", "cfg_interstitial_mixed");
        ArrayList<AdConfig> configs = AdConfigRequester.requestAdConfigs(params);
        // The requester's list is sorted here by AdConfig's own ordering, which must put
        // bxm_channel, gdt_channel and csj_channel in that order for this token.
        Collections.sort(configs);
        assertEquals("bxm_channel gdt_channel csj_channel",
                configs.get(0).sdkTag + " " + configs.get(1).sdkTag + " " + configs.get(2).sdkTag);
        assertEquals("image_web", configs.get(0).codeId);

        params.put("adToken", "no_such_config");
        // An unknown token gives null rather than an empty list.
        assertNull(AdConfigRequester.requestAdConfigs(params));
        // Pointing the server URL property at port 1 makes the request itself fail, which also
        // gives null.
        System.setProperty("adserver.url", "http://127.0.0.1:1");
        assertNull(AdConfigRequester.requestAdConfigs(params));
    }

    @Test
    public void videoEventsSendTheirListsAndEachProgressListOnce() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("adToken", "video_web");
        params.put("count", "1");
        // The ad is fetched directly with count 1, and the first entry of "data" is parsed into
        // the AdData the tracker will read and clear.
        JSONObject answer = new JSONObject(HttpUtil.post(ApiConstants.getAdUrl(), params));
        AdData ad = AdData.fromJson(answer.getJSONArray("data").getJSONObject(0));
        VideoEventTracker tracker = new VideoEventTracker(context, ad);

        tracker.onAdEvent(2, 0, 0);
        // 30/100 is 0.3, so the quarter list is sent and set to null; the 40/100 tick then falls
        // in the same range with nothing left to send.
        tracker.onAdEvent(8, 30, 100);
        tracker.onAdEvent(8, 40, 100);
        // 60/100 sends the half list and 90/100 the full list, each once.
        tracker.onAdEvent(8, 60, 100);
        tracker.onAdEvent(8, 90, 100);
        tracker.onAdEvent(3, 0, 0);

        assertEquals("15101", TestServer.recorded("/track/video_web/start", 1).getJSONObject(0).getString("code"));
        assertEquals("15109", TestServer.recorded("/track/video_web/complete", 1).getJSONObject(0).getString("code"));
        TestServer.recorded("/track/video_web/progress_half", 1);
        TestServer.recorded("/track/video_web/progress_full", 1);
        // The quarter URL was hit exactly once despite two ticks in its range.
        assertEquals(1, TestServer.recorded("/track/video_web/progress_quarter", 1).length());
        assertNull(ad.getQuarterProgressUrls());
    }
}
