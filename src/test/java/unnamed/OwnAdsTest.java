/*
 * Exercises each ad format end to end against the shared test server. A test loads an ad through
 * the native ad entry point and waits for the background load. It then renders the ad in the
 * activity's content view, drives clicks and closes, and compares the ordered callback names and
 * the tracking requests the server recorded. The heard list and the one-slot loaded array are
 * shared state: load callbacks write the ad into loaded, while errors and interaction callbacks
 * append names to heard. Tests that load twice clear both between loads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.banner.BxmBannerView;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The SDK's own ads, loaded through AdLoaderImpl from the ad server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnAdsTest {

    /**
     * Callback names in arrival order. Tests compare it with an exact expected sequence, so a
     * duplicate show or an extra event fails them.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * A one-element array lets anonymous listeners assign the loaded ad; load() waits for it to
     * become non-null.
     */
    private final Object[] loaded = new Object[1];
    private Activity activity;
    private AdNative adNative;

    @Before
    public void setUp() throws Exception {
        // Starting the server sets the adserver.url property before the SDK is initialised. It
        // also resets the recorded-request baseline, so recorded() counts only this test's
        // requests.
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        BxmAdSdk.init(app, new AdConfig2.AdConfigBuilder().withAppId("app-own").withAppName("demo").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adNative = BxmAdSdk.getBxmAdManager().createAdNative(activity);
    }

    private static AdSlot2 slot(String adToken) {
        // Every load uses the same 600 by 300 express size; only the token differs between loads.
        return new AdSlot2.AdSlotBuilder().setAdToken(adToken).setExpressViewSize(600, 300).build();
    }

    private void show(View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        // Runs main-thread work posted or delayed within one second, so callbacks triggered by
        // attaching the view happen before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent nextActivity() {
        // Returns and removes the oldest activity intent the application shadow recorded, or null
        // if none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private <T> T load(Runnable request) {
        request.run();
        // Stops at the first load success or error. An error leaves loaded null, so the assertion
        // then fails with the heard list in its message.
        TestServer.waitFor(() -> loaded[0] != null || !heard.isEmpty());
        assertNotNull("no ad: " + heard, loaded[0]);
        // Unchecked cast: because of erasure, a wrong type fails at the caller's assignment rather
        // than here.
        @SuppressWarnings("unchecked") T ad = (T) loaded[0];
        return ad;
    }

    private BannerAd loadBanner(String adToken) {
        BannerAd ad = load(() -> adNative.loadBannerAd(slot(adToken), new AdNative.BannerAdListener() {
            public void onError(int code, String message) { heard.add("error " + code); }
            public void onBannerAdLoad(BannerAd bannerAd) { loaded[0] = bannerAd; }
        }));
        // The interaction listener is set before render(), so no render callback can be missed.
        ad.setBannerInteractionListener(new BannerAd.BannerInteractionListener() {
            public void onRenderSuccess(View view) { heard.add("render"); }
            public void onRenderFail() { heard.add("render fail"); }
            public void onAdShow() { heard.add("show"); }
            public void onAdClicked() { heard.add("click"); }
            public void onAdClose() { heard.add("close"); }
        });
        ad.render();
        // After a successful load heard is still empty, so the first name added here is the render
        // outcome.
        TestServer.waitFor(() -> !heard.isEmpty());
        return ad;
    }

    @Test
    public void bannerRendersReportsShowOnceOpensItsPageAndCloses() {
        // Baseline of show requests for this token. The final check demands exactly one more.
        int shownBefore = TestServer.recorded("/track/image_web/show", 0).length();
        BannerAd ad = loadBanner("image_web");
        View view = ad.getBannerAdView();
        show(view);
        // Hiding and reshowing the attached view must not produce a second show callback or a
        // second show request.
        view.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Clicking this ad opens the in-app web activity.
        assertEquals(BxmWebActivity.class.getName(), nextActivity().getComponent().getClassName());
        ((BxmBannerView) view).getIvClose().performClick();

        assertEquals(List.of("render", "show", "click", "close"), heard);
        // The close click removes the banner from its parent.
        assertNull(view.getParent());
        // Waits until at least one click request has arrived, failing after about five seconds.
        TestServer.recorded("/track/image_web/click", 1);
        // A minimum of shownBefore + 1 makes recorded() wait for the new request; the equality
        // then rules out a duplicate.
        assertEquals(shownBefore + 1, TestServer.recorded("/track/image_web/show", shownBefore + 1).length());
    }

    @Test
    public void clickFollowsTheInteractionType() {
        // For the download interaction type, a click hands exactly one request to the system
        // DownloadManager.
        View download = loadBanner("image_download").getBannerAdView();
        download.performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());

        heard.clear();
        loaded[0] = null;
        // With activity checking on, starting an intent that nothing resolves throws. So a deep
        // link without a handler has to fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        loadBanner("image_deeplink").getBannerAdView().performClick();
        Intent page = nextActivity();
        assertEquals(BxmWebActivity.class.getName(), page.getComponent().getClassName());
        // The fallback page receives an http URL in its url extra.
        assertTrue(page.getStringExtra("url").startsWith("http"));
    }

    @Test
    public void buttonAndFloatIconRenderAndHearTheLandingPageClose() {
        ButtonAd button = load(() -> adNative.loadButtonAd(slot("image_web"), new AdNative.ButtonAdListener() {
            public void onButtonAdLoad(ButtonAd ad) { loaded[0] = ad; }
            public void onError(int code, String message) { heard.add("error " + code); }
        }));
        button.setButtonInteractionListener(new ButtonAd.ButtonInteractionListener() {
            public void onAdShow() { heard.add("show"); }
            public void onAdClicked() { heard.add("click"); }
            public void onRenderFail() { heard.add("render fail"); }
            public void onRenderSuccess(View view) { heard.add("render"); }
            public void onActivityClosed() { heard.add("closed"); }
        });
        button.render();
        // Waits for render itself rather than any entry, since an error would also land in heard.
        TestServer.waitFor(() -> heard.contains("render"));
        show(button.getButtonView());
        ((com.bxm.sdk.ad.advance.button.BxmButtonView) button.getButtonView()).getIvButton().performClick();
        assertEquals(BxmWebActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Simulates the landing page closing; the button ad must hear it as onActivityClosed.
        ActivityCloseManager.getInstance().dispatchClose();
        assertEquals(List.of("render", "show", "click", "closed"), heard);

        heard.clear();
        // Both shared slots are reset so the next load() waits for the float icon instead of
        // returning the button.
        loaded[0] = null;
        FloatIconAd icon = load(() -> adNative.loadFloatIconAd(slot("image_web"), new AdNative.FloatIconAdListener() {
            public void onError(int code, String message) { heard.add("error " + code); }
            public void onFloatIconAdLoad(FloatIconAd ad) { loaded[0] = ad; }
        }));
        icon.setFloatIconAdInteractionListener(new FloatIconAd.FloatIconInteractionListener() {
            public void onAdShow() { heard.add("show"); }
            public void onAdClicked() { heard.add("click"); }
            public void onRenderFail() { heard.add("render fail"); }
            public void onRenderSuccess(View view) { heard.add("render"); }
            public void onActivityClosed() { heard.add("closed"); }
        });
        icon.render();
        TestServer.waitFor(() -> heard.contains("render"));
        // The float icon is not attached here. If it already carries layout params, their width
        // must be positive.
        assertTrue(icon.getFloatIconView().getLayoutParams() == null || icon.getFloatIconView().getLayoutParams().width > 0);
    }

    @Test
    public void interactionDialogShowsOnceAndCloses() {
        InteractionAd ad = load(() -> adNative.loadInteractionAd(slot("image_web"), new AdNative.InteractionAdListener() {
            public void onError(int code, String message) { heard.add("error " + code); }
            public void onInteractionAdLoad(InteractionAd interactionAd) { loaded[0] = interactionAd; }
        }));
        ad.setAdInteractionListener(new InteractionAd.InteractionAdListener() {
            public void onAdShow() { heard.add("show"); }
            public void onAdClicked() { heard.add("click"); }
            public void onAdDismiss() { heard.add("dismiss"); }
            public void onRenderSuccess() { heard.add("render"); }
            public void onRenderFail() { heard.add("render fail"); }
        });
        ad.render();
        TestServer.waitFor(() -> heard.contains("render"));
        // Showing twice must still give one show callback, as the expected list holds only one.
        ad.showInteractionAd();
        ad.showInteractionAd();
        // Takes the most recently created dialog, which is the one the ad showed.
        InteractionDialog dialog = (InteractionDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getAdImageView().performClick();
        dialog.getCloseButton().performClick();
        assertEquals(List.of("render", "show", "click", "dismiss"), heard);
    }

    private SplashAd loadSplash(String adToken) {
        SplashAd ad = load(() -> adNative.loadSplashAd(slot(adToken), new AdNative.SplashAdListener() {
            public void onError(int code, String msg) { heard.add("error " + code); }
            public void onSplashAdLoad(SplashAd splashAd) { loaded[0] = splashAd; }
        }));
        ad.setSplashInteractionListener(new SplashAd.SplashAdListener() {
            public void onAdShow() { heard.add("show"); }
            public void onAdClicked() { heard.add("click"); }
            public void onAdSkip() { heard.add("skip"); }
            public void onAdTimeOver() { heard.add("time over"); }
        });
        return ad;
    }

    @Test
    public void imageSplashCountsDownAndSkipEndsIt() {
        SplashAd ad = loadSplash("splash_image");
        show(ad.getSplashView());
        // Five seconds of idling lets the countdown run out, giving time over and no skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("show", "time over"), heard);

        heard.clear();
        loaded[0] = null;
        // A fresh load, because the first splash has already finished.
        SplashAd skipped = loadSplash("splash_image");
        show(skipped.getSplashView());
        ((com.bxm.sdk.ad.advance.splash.BxmSplashView) skipped.getSplashView()).getTextView().performClick();
        // Idling past the countdown after the skip checks that a skipped splash never also reports
        // time over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("show", "skip"), heard);
        // A skip tracking request must be recorded for this token.
        TestServer.recorded("/track/splash_image/splash_skip", 1);
    }

    @Test
    public void feedAdsCarryTheirFieldsAndReportShowAndClick() {
        AdSlot2 feedSlot = slot("feed_list");
        // Three ads are requested. The second is expected to be a video ad whose view is the video
        // player.
        feedSlot.setAdCount(3);
        List<NativeAd> ads = load(() -> adNative.loadFeedAd(feedSlot, new AdNative.FeedAdListener() {
            public void onError(int code, String message) { heard.add("error " + code); }
            public void onFeedAdLoad(List<NativeAd> list) { loaded[0] = list; }
        }));
        assertEquals(3, ads.size());
        assertNotNull(ads.get(0).getTitle());
        assertTrue(ads.get(1).getAdView() instanceof JCVideoPlayer);
        FrameLayout container = new FrameLayout(activity);
        View clickView = new View(activity);
        container.addView(clickView);
        // Attaching the container must report show, and clicking the registered clickView must
        // report click.
        ads.get(0).registerViewForInteraction(container, Collections.singletonList(clickView), new NativeAd.NativeInteractionListener() {
            public void onAdShow(NativeAd ad) { heard.add("show"); }
            public void onAdClicked(View view, NativeAd ad) { heard.add("click"); }
        });
        show(container);
        clickView.performClick();
        assertEquals(List.of("show", "click"), heard);
    }

    @Test
    public void expressAdsFollowTheirTemplateTypeAndRender() {
        // Expected class for template types 1 to 7, indexed by type minus 1. Types 1 and 2 both
        // give video ads, and types 3 and 4 both give the native express view.
        String[] expected = {"ExpressVideoAd", "ExpressVideoAd", "NativeExpressAdView", "NativeExpressAdView",
                "ExpressFeedAd", "ExpressBannerAd", "ExpressTemplateAd"};
        ExpressAd[] banner = new ExpressAd[1];
        for (int type = 1; type <= 7; type++) {
            loaded[0] = null;
            // Declared inside the loop so the lambda captures an effectively final token; type
            // itself changes each round.
            String adToken = "template_" + type;
            List<ExpressAd> ads = load(() -> adNative.loadNativeExpressAd(slot(adToken), new AdNative.NativeExpressAdListener() {
                public void onError(int code, String message) { heard.add("error " + code); }
                public void onNativeExpressAdLoad(List<ExpressAd> list) { loaded[0] = list; }
            }));
            assertEquals(expected[type - 1], ads.get(0).getClass().getSimpleName());
            // The type 4 ad is kept for the render checks below.
            if (type == 4) banner[0] = ads.get(0);
        }
        ExpressAd.ExpressAdListener listener = new ExpressAd.ExpressAdListener() {
            public void onAdShow() { heard.add("show"); }
            public void onRenderSuccess(View view) { heard.add("render"); }
            public void onRenderFail(View view) { heard.add("render fail"); }
            public void onAdClicked() { heard.add("click"); }
            public void onAdClose(View view) { heard.add("close"); }
        };
        // Renders the kept type 4 ad and the type 7 ad the last iteration left in loaded; the
        // unchecked cast relies on that.
        for (ExpressAd ad : List.of(banner[0], ((List<ExpressAd>) loaded[0]).get(0))) {
            heard.clear();
            ad.setExpressInteractionListener(listener);
            ad.render();
            // The first name heard after render() is its outcome.
            TestServer.waitFor(() -> !heard.isEmpty());
            View view = ad.getExpressAdView();
            show(view);
            view.performClick();
            (view instanceof ExpressBannerView ? ((ExpressBannerView) view).getCloseButton()
                    : ((SingleImageExpressView) view).getCloseButton()).performClick();
            assertEquals(List.of("render", "show", "click", "close"), heard);
        }
    }

    @Test
    public void wakeAdPostbackAndUnknownTokens() {
        WakeAdInfo info = load(() -> adNative.loadWakeAd("daily", new AdNative.WakeAdListener() {
            public void onWakeAdLoad(WakeAdInfo wakeAdInfo) { loaded[0] = wakeAdInfo; }
            public void onError2(int code, String message) { heard.add("error " + code); }
        }));
        // The daily category is expected to return this fixed deep link.
        assertEquals("bxmdemo://wake/daily", info.getDeeplinkUrl());
        // These two unknown-token loads bypass load(), so nothing waits until both have answered.
        // Each must report error 404 and never load.
        adNative.loadWakeAd("no_such_category", new AdNative.WakeAdListener() {
            public void onWakeAdLoad(WakeAdInfo wakeAdInfo) { heard.add("loaded"); }
            public void onError2(int code, String message) { heard.add("error " + code); }
        });
        adNative.loadBannerAd(slot("no_such_ad"), new AdNative.BannerAdListener() {
            public void onError(int code, String message) { heard.add("error " + code); }
            public void onBannerAdLoad(BannerAd bannerAd) { heard.add("loaded"); }
        });
        TestServer.waitFor(() -> heard.size() == 2);
        assertEquals(List.of("error 404", "error 404"), heard);

        // The activity id must reach the bind endpoint as activeId; recorded() waits for that one
        // request.
        adNative.loadShowClickAd("act-1");
        assertEquals("act-1", TestServer.recorded("/sdk/ext_bind", 1).optJSONObject(0).optString("activeId"));
    }
}
