/*
 * Drives the aggregating interstitial, banner, full video and button ads under Robolectric. Setup
 * starts TestServer, builds a real Activity with a FrameLayout as content, and initialises the
 * SDK. Each test loads an ad by config token, waits for the awaited callback, then checks what
 * Events heard, what landed in the container, or which activity was started. Where an SDK would
 * call back on its own, the test reaches the listener through private fields with field and calls
 * it directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bxm.sdk.ad.activity.BxmFullVideoAdActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The aggregating interstitial, banner, full video and button ads against the ad server and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceAdsTest {

    private Activity activity;
    private FrameLayout container;
    /**
     * JUnit builds a new test instance for each method, so this list starts empty in every test;
     * only the loop test has to clear it.
     */
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Init comes last because it posts to the server started above, and loaders check the init
        // flag it sets, as the button test shows.
        BxmAdSdk.init(activity, new AdConfig2.AdConfigBuilder().withAppId("app").withAppName("demo").build());
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException here.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void interstitialMovesPastAFailingChannelThenShowsAndCloses() throws Exception {
        BdAdvanceAd ad = new BdAdvanceAd(activity, "cfg_first_fails");
        ad.setBdAdvanceInteractionListener(events);
        ad.loadAd();
        TestServer.waitFor(() -> events.seen.contains("success"));
        ad.showAd();
        // The csj stand-in never closes by itself: close through the listener it was given.
        ((ExpressAdInteractionForwarder) field(field(field(ad, "adInstance"), "ad"), "listener")).onAdDismiss();
        // No "failed" appears, even though the first channel failed: the listener only hears the
        // outcome of the channel that succeeded.
        assertEquals("[success, show, close]", events.seen.toString());
    }

    @Test
    public void interstitialFailsWhenEveryChannelOrTheConfigRequestFails() throws Exception {
        for (String token : new String[]{"cfg_all_fail", "no_such_config"}) {
            // Cleared for each token because both iterations share the one recorder.
            events.seen.clear();
            BdAdvanceAd ad = new BdAdvanceAd(activity, token);
            ad.setBdAdvanceInteractionListener(events);
            ad.loadAd();
            TestServer.waitFor(() -> !events.seen.isEmpty());
            // Settling after the first event gives any late second callback time to land, so the
            // equality check also proves failure is reported exactly once.
            TestServer.settle(200);
            assertEquals(token, "[failed]", events.seen.toString());
        }
    }

    @Test
    public void interstitialRenderFailureMovesOnAndDownloadAdsGetTheirListener() throws Exception {
        BdAdvanceAd ad = new BdAdvanceAd(activity, "cfg_empty");
        ad.setBdAdvanceInteractionListener(events);
        // A render failure is reported straight through a fresh forwarder whose loader serves this
        // ad; with no config passed, it reaches the listener as a single "failed".
        new ExpressAdInteractionForwarder(new ExpressAdLoader(activity, ad, null), null).onRenderFail(null, "render", 1);
        assertEquals("[failed]", events.seen.toString());

        // A hand-built config with only codeId set goes straight to InteractionAdLoader, skipping
        // the config request.
        AdConfig download = new AdConfig();
        download.codeId = "image_download";
        new InteractionAdLoader(activity, ad, download).load();
        TestServer.waitFor(() -> events.seen.contains("success"));
        Object interactionAd = field(field(ad, "adInstance"), "interactionAd");
        // The loaded interaction ad must carry an InteractionDownloadListener in its
        // downloadListener field.
        assertTrue(field(interactionAd, "downloadListener") instanceof InteractionDownloadListener);
    }

    @Test
    public void bannerAppearsInItsContainer() throws Exception {
        BannerAdController banner = new BannerAdController(activity, container, "cfg_banner");
        banner.setBDAdvanceBannerListener(events);
        banner.loadAd();
        // The show is reported after a delayed visibility check: move the looper clock on while waiting.
        TestServer.waitFor(() -> {
            // Each poll moves the main looper clock 50 ms, which lets the delayed visibility check
            // run; without it "show" would never arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return events.seen.contains("show");
        });
        // Compared by simple name, so the check holds whatever package the view class lives in.
        assertEquals("BxmBannerView", container.getChildAt(0).getClass().getSimpleName());
    }

    @Test
    public void fullVideoLoadsAndShows() throws Exception {
        FullVideoAd ad = new FullVideoAd(activity, "cfg_full_video");
        ad.setBdAdvanceFullVideoListener(events);
        ad.loadAd();
        TestServer.waitFor(() -> events.seen.contains("load"));
        ad.showAd();
        // getNextStartedActivity returns the intent this activity started; showAd must have
        // launched the full video activity.
        assertEquals(BxmFullVideoAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonLoaderChecksInitAndSlotId() throws Exception {
        ButtonAdLoader loader = new ButtonAdLoader(activity, container, "image_web");
        loader.setBdAdvanceButtonListener(events);
        Field init = AppInfoProvider.class.getDeclaredField("init");
        init.setAccessible(true);
        // Sets the singleton's private init flag to false so loadAd has to throw.
        init.set(AppInfoProvider.getInstance(), false);
        try {
            loader.loadAd();
            fail();
        } catch (RuntimeException expected) {
            // The flag is restored only here; if loadAd does not throw, fail() raises an
            // AssertionError, which this RuntimeException catch does not swallow.
            init.set(AppInfoProvider.getInstance(), true);
        }
        ButtonAdLoader noSlot = new ButtonAdLoader(activity, container, "");
        noSlot.setBdAdvanceButtonListener(events);
        noSlot.loadAd();
        TestServer.settle(300);
        // An empty slot id adds nothing to the container within 300 ms.
        assertEquals(0, container.getChildCount());
        loader.loadAd();
        TestServer.waitFor(() -> container.getChildCount() > 0);
        assertEquals("BxmButtonView", container.getChildAt(0).getClass().getSimpleName());
        // Neither the empty slot nor the successful load reported anything to the listener.
        assertTrue(events.seen.isEmpty());
    }

    /** Hears every listener kind and keeps what it was told, in order. */
    static class Events implements AdStateListener, BDAdvanceBannerListener, VideoAdListener, AdFailedListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdFailed() { seen.add("failed"); }
        @Override public void onAdShow() { seen.add("show"); }
        @Override public void onAdClicked() { seen.add("click"); }
        @Override public void onAdSuccess() { seen.add("success"); }
        @Override public void onAdClose() { seen.add("close"); }
        @Override public void onDislike() { seen.add("dislike"); }
        @Override public void onVideoComplete() { seen.add("complete"); }
        @Override public void onSkippedVideo() { seen.add("skip"); }
        @Override public void onAdLoad() { seen.add("load"); }
    }
}
