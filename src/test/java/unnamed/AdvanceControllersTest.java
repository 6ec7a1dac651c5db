/*
 * Exercises the aggregated splash, reward, template and feed controllers and the reward bridge of
 * the web activity. Listeners are dynamic proxies from rec: they log each called method name into
 * calls and keep the first argument of onAdLoad in loaded, so one recorder fits any listener
 * interface. Tests wait for those names, reach private fields by reflection to fire SDK callbacks
 * by hand, and then compare the call sequence, the loaded items, or the batch reports the server
 * recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bxm.sdk.ad.activity.BxmRewardVideoAdActivity;
import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.splash.BxmSplashView;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The aggregated splash, reward, template and feed controllers and the web page's reward bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceControllersTest {

    /**
     * Base URL returned by TestServer.start, used to build the landing page URL.
     */
    private String base;
    /**
     * Shared by every proxy in the test; tests that loop over cases clear it or reset loaded at
     * the start of each round.
     */
    private final List<String> calls = new ArrayList<>();
    private Object loaded;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        base = TestServer.start();
        act = Robolectric.buildActivity(Activity.class).setup().get();
        BxmAdSdk.init(act, new AdConfig2.AdConfigBuilder().withAppId("app").build());
    }

    /** A listener recording the names of the calls it gets, and the list of onAdLoad. */
    private <T> T rec(Class<T> type) {
        // The handler returns null for every call, so this only suits interfaces whose methods
        // return void or a reference type; a primitive return type would fail on unboxing null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            // A proxy handler receives null for args when the method takes none, hence the null
            // check before reading a[0].
            if (m.getName().equals("onAdLoad") && a != null) loaded = a[0];
            return null;
        }));
    }

    /**
     * Passes once the name appears anywhere in calls, not only as the latest call.
     */
    private void waitFor(String call) {
        TestServer.waitFor(() -> calls.contains(call));
    }

    private static Object get(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void splashShowsInContainerAndSkipCloses() throws Exception {
        FrameLayout box = new FrameLayout(act);
        SplashCallback splash = new SplashCallback(act, box, new TextView(act), "cfg_splash");
        splash.setBdAdvanceSplashListener(rec(AdStateListener.class));
        splash.loadAd();
        waitFor("onAdSuccess");
        // The splash view must be the first child added to the container.
        BxmSplashView view = (BxmSplashView) box.getChildAt(0);
        // Clicking the splash view's text view is what must lead to onAdClose.
        view.getTextView().performClick();
        waitFor("onAdClose");
    }

    @Test
    public void rewardFromSecondChannelReachesAdCallback() throws Exception {
        RewardCallback reward = new RewardCallback(act, "cfg_first_fails");
        reward.setBdAdvanceRewardListener(rec(AdCallback.class));
        reward.loadAd();
        waitFor("onAdLoad");
        reward.showAd();
        // Three private hops, loadedAd, then ad, then listener, reach the listener the controller
        // gave to the SDK, so the test can play the SDK's part.
        RewardAdInteractionListener sdk = (RewardAdInteractionListener) get(get(get(reward, "loadedAd"), "ad"), "listener");
        sdk.onVideoComplete();
        // A reward verify with false adds nothing; only the verified call below produces the
        // single onReward in the expected list.
        sdk.onRewardVerify(false, 0, "");
        sdk.onRewardVerify(true, 1, "coin");
        assertEquals(List.of("onAdLoad", "onAdShow", "onPlayCompleted", "onReward"), calls);
        // the steps reported under the slot: config asked/answered, bxm asked/failed, csj asked/loaded/shown
        Set<String> codes = new HashSet<>();
        // Reports are posted asynchronously, so this polls; a set collapses repeated codes, and
        // entries for other tokens are skipped. containsAll allows extra codes beyond these seven.
        TestServer.waitFor(() -> {
            JSONArray all = TestServer.recorded("/sdk/batchCountInfo", 0);
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.optJSONObject(i);
                if ("cfg_first_fails".equals(p.optString("adToken"))) codes.add(p.optString("code"));
            }
            return codes.containsAll(List.of("1000", "1002", "1012", "1013", "1003", "1004", "1020"));
        });
    }

    @Test
    public void bxmRewardVideoPlaysToItsReward() throws Exception {
        RewardCallback reward = new RewardCallback(act, "cfg_reward");
        reward.setBdAdvanceRewardListener(rec(AdCallback.class));
        reward.loadAd();
        waitFor("onAdLoad");
        reward.showAd();
        // The reward player is started from the application, so the intent is read from the
        // application's shadow, not the activity's.
        Intent intent = shadowOf(act.getApplication()).getNextStartedActivity();
        // The player activity is built from that intent so its real layout and listeners exist.
        Activity player = Robolectric.buildActivity(BxmRewardVideoAdActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the root's first child must be the VideoView; firing its completion
        // listener stands in for the video ending and should bring onPlayCompleted and onReward.
        shadowOf((VideoView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getOnCompletionListener().onCompletion(null);
        // Clicking the root's second child is expected to close the player, which appends
        // onAdClose.
        root.getChildAt(1).performClick();
        assertEquals(List.of("onAdLoad", "onAdShow", "onPlayCompleted", "onReward", "onAdClose"), calls);
    }

    @Test
    public void templateItemsOfEachChannelRender() throws Exception {
        // Each case pairs a config token with the sdk tag its first item must carry.
        String[][] cases = {{"cfg_native_express", "bxm_channel"}, {"cfg_csj_only", "csj_channel"}, {"cfg_gdt_only", "gdt_channel"}};
        for (String[] c : cases) {
            calls.clear();
            NativeExpressCallback express = new NativeExpressCallback(act, c[0]).setAdCount(2);
            express.setBdAdvanceNativeExpressListener(rec(BDAdvanceNativeExpressListener.class));
            express.loadAd();
            waitFor("onAdLoad");
            ExpressAdItem item = (ExpressAdItem) ((List<?>) loaded).get(0);
            assertEquals(c[1], item.getSdkTag());
            // Items are rendered explicitly; onRenderSuccess only comes after render().
            item.render();
            waitFor("onRenderSuccess");
        }
        // loaded holds the last case's list here, so only that list's size is checked against
        // setAdCount(2).
        assertEquals(2, ((List<?>) loaded).size());
        // calls was cleared at the start of the last round, so this waits for that channel's show.
        waitFor("onAdShow");
    }

    @Test
    public void feedItemsOfEachChannel() throws Exception {
        // Each case is a token, the title expected on the first item, and its sdk tag.
        String[][] cases = {{"cfg_feed", "feed image", "bxm_channel"}, {"cfg_csj_only", "csj_code", "csj_channel"},
                {"cfg_gdt_only", "gdt_code", "gdt_channel"}};
        for (String[] c : cases) {
            // Reset so the wait below sees this round's list rather than the previous one; calls
            // is never read in this test.
            loaded = null;
            FeedAdCallback feed = new FeedAdCallback(act, c[0]).setAdCount(3);
            feed.setBdAdvanceFeedListener(rec(BDAdvanceFeedListener.class));
            feed.loadAd();
            TestServer.waitFor(() -> loaded != null);
            FeedAdItem item = (FeedAdItem) ((List<?>) loaded).get(0);
            assertEquals(3, ((List<?>) loaded).size());
            assertEquals(c[1], item.getTitle());
            assertEquals(c[2], item.getSdkTag());
        }
    }

    @Test
    public void everyChannelFailingOrNoConfigEndsInOneFailure() throws Exception {
        for (String token : new String[]{"cfg_all_fail", "no_such_slot"}) {
            calls.clear();
            FeedAdCallback feed = new FeedAdCallback(act, token);
            feed.setBdAdvanceFeedListener(rec(BDAdvanceFeedListener.class));
            feed.loadAd();
            waitFor("onAdFailed");
            TestServer.settle(300);
            // After 300 ms of settling, the only call must be a single onAdFailed, both when every
            // channel fails and when there is no config.
            assertEquals(List.of("onAdFailed"), calls);
        }
    }

    @Test
    public void webPageLoadsAndPlaysRewardVideo() throws Exception {
        // The web activity reads the page to open from the "url" extra.
        Intent intent = new Intent().putExtra("url", base + "/static/landing.html");
        BxmWebActivity web = Robolectric.buildActivity(BxmWebActivity.class, intent).setup().get();
        ViewGroup content = web.findViewById(android.R.id.content);
        ShadowWebView page = shadowOf((WebView) content.getChildAt(0));
        // The bridge is the object the page's JavaScript reaches under the name "BxmReward".
        BxmWebActivity.RewardBridge bridge = (BxmWebActivity.RewardBridge) page.getJavascriptInterface("BxmReward");
        bridge.loadRewardVideo("cfg_csj_only");
        // After a successful load the bridge calls back into the page with loadVideoBack("1"); the
        // test waits for exactly that script.
        TestServer.waitFor(() -> "javascript:loadVideoBack(\"1\")".equals(page.getLastEvaluatedJavascript()));
        bridge.showRewardVideo();
        // Four private hops lead from the bridge to the listener held by the reward ad it loaded.
        RewardAdInteractionListener sdk = (RewardAdInteractionListener) get(get(get(get(bridge, "rewardAd"), "loadedAd"), "ad"), "listener");
        sdk.onAdClose();
        assertEquals("javascript:onRewardBack()", page.getLastEvaluatedJavascript());
        // After onAdClose the page has been told onRewardBack(), and the activity no longer
        // reports a loaded reward video.
        assertFalse(BxmWebActivity.isRewardVideoLoaded(web));
    }
}
