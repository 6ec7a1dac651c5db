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
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adserver.AdServer;

/** The aggregating interstitial, banner, full video and button ads against the ad server and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceAdsTest {

    private static String base;
    private Activity activity;
    private FrameLayout container;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        if (base == null) {
            base = AdServer.start(0);
        }
        System.setProperty("adserver.url", base);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        BxmAdSdk.init(activity, new AdConfig2.AdConfigBuilder().withAppId("app").withAppName("demo").build());
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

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
        await(() -> events.seen.contains("success"));
        ad.showAd();
        // The csj stand-in never closes by itself: close through the listener it was given.
        ((ExpressAdInteractionForwarder) field(field(field(ad, "adInstance"), "ad"), "listener")).onAdDismiss();
        assertEquals("[success, show, close]", events.seen.toString());
    }

    @Test
    public void interstitialFailsWhenEveryChannelOrTheConfigRequestFails() throws Exception {
        for (String token : new String[]{"cfg_all_fail", "no_such_config"}) {
            events.seen.clear();
            BdAdvanceAd ad = new BdAdvanceAd(activity, token);
            ad.setBdAdvanceInteractionListener(events);
            ad.loadAd();
            await(() -> !events.seen.isEmpty());
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(token, "[failed]", events.seen.toString());
        }
    }

    @Test
    public void bannerAppearsInItsContainer() throws Exception {
        BannerAdController banner = new BannerAdController(activity, container, "cfg_banner");
        banner.setBDAdvanceBannerListener(events);
        banner.loadAd();
        await(() -> events.seen.contains("show"));
        assertEquals("BxmBannerView", container.getChildAt(0).getClass().getSimpleName());
    }

    @Test
    public void fullVideoLoadsAndShows() throws Exception {
        FullVideoAd ad = new FullVideoAd(activity, "cfg_full_video");
        ad.setBdAdvanceFullVideoListener(events);
        ad.loadAd();
        await(() -> events.seen.contains("load"));
        ad.showAd();
        assertEquals(BxmFullVideoAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonLoaderChecksInitAndSlotId() throws Exception {
        ButtonAdLoader loader = new ButtonAdLoader(activity, container, "image_web");
        loader.setBdAdvanceButtonListener(events);
        Field init = AppInfoProvider.class.getDeclaredField("init");
        init.setAccessible(true);
        init.set(AppInfoProvider.getInstance(), false);
        try {
            loader.loadAd();
            fail();
        } catch (RuntimeException expected) {
            init.set(AppInfoProvider.getInstance(), true);
        }
        ButtonAdLoader noSlot = new ButtonAdLoader(activity, container, "");
        noSlot.setBdAdvanceButtonListener(events);
        noSlot.loadAd();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        loader.loadAd();
        await(() -> container.getChildCount() > 0);
        assertEquals("BxmButtonView", container.getChildAt(0).getClass().getSimpleName());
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
