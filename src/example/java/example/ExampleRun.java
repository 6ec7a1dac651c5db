/*
 * Drives the SDK from a host app's side against the local ad server started with port 0. The
 * server's base URL goes into the "adserver.url" system property before the host activity is built
 * and calls BxmAdSdk.init. The test then loads and renders a banner, and after that loads and
 * shows an interstitial. After each ad it waits on a flag that the ad's callbacks set. Callbacks
 * arrive through the paused Robolectric main looper, so waitFor both sleeps in real time and
 * advances that looper. At the end the test idles once more and prints the server's /stats reply.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import adserver.AdServer;
import unnamed.AdConfig2;
import unnamed.AdNative;
import unnamed.AdSlot2;
import unnamed.AdStateListener;
import unnamed.BannerAd;
import unnamed.BdAdvanceAd;
import unnamed.BxmAdSdk;
import unnamed.HttpUtil;

/**
 * The host app's part, run under Robolectric against the ad server replacement:
 * {@code mvn -q test -Dtest=ExampleRun}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {

    /** A host app's screen: initialises the SDK and holds a container for the banner. */
    public static class HostActivity extends Activity {
        /**
         * Set in onCreate; the banner's rendered view is added here.
         */
        FrameLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The SDK is initialised before the content view is set, so it is ready by the time
            // setup() returns the activity.
            BxmAdSdk.init(this, new AdConfig2.AdConfigBuilder()
                    .withAppId("example-app").withAppName("Example").withOpenDebug(true).build());
            container = new FrameLayout(this);
            setContentView(container);
        }
    }

    @Test
    public void run() throws Exception {
        // The property is set before the activity is built, so it is in place for init and for
        // every ad request below.
        String server = AdServer.start(0);
        System.setProperty("adserver.url", server);
        System.out.println("ad server replacement at " + server);
        // setup() takes the activity through create, start and resume, so onCreate has already run
        // and container exists before any ad call.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        // A one-element array lets the anonymous listeners set a flag the test reads, since
        // captured locals must be effectively final.
        boolean[] bannerShown = {false};
        AdSlot2 slot = new AdSlot2.AdSlotBuilder().setAdToken("image_web").setExpressViewSize(600, 150).build();
        BxmAdSdk.getBxmAdManager().createAdNative(activity).loadBannerAd(slot, new AdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("banner: error " + code + " " + message);
            }

            @Override
            public void onBannerAdLoad(BannerAd ad) {
                System.out.println("banner: loaded, interaction type " + ad.getAdInteractionType());
                ad.setBannerInteractionListener(new BannerAd.BannerInteractionListener() {
                    public void onRenderSuccess(View view) {
                        System.out.println("banner: rendered");
                        // Attaching the rendered view to the host container puts the banner on
                        // screen.
                        activity.container.addView(view);
                    }

                    public void onRenderFail() {
                        System.out.println("banner: render failed");
                    }

                    public void onAdShow() {
                        System.out.println("banner: shown");
                        bannerShown[0] = true;
                    }

                    public void onAdClicked() {
                        System.out.println("banner: clicked");
                    }

                    public void onAdClose() {
                        System.out.println("banner: closed");
                    }
                });
                ad.render();
            }
        });
        // waitFor never fails the test. If the banner never shows, it gives up after its rounds
        // and the run goes on to the interstitial.
        waitFor(() -> bannerShown[0]);

        // Set on failure as well as on show, so the wait ends on whichever outcome comes first.
        boolean[] interstitialDone = {false};
        BdAdvanceAd interstitial = new BdAdvanceAd(activity, "cfg_first_fails");
        interstitial.setBdAdvanceInteractionListener(new AdStateListener() {
            public void onAdSuccess() {
                System.out.println("interstitial: loaded, showing it");
                // The ad is shown straight from its load callback, and the show or failure
                // callback then ends the wait.
                interstitial.showAd();
            }

            public void onAdFailed() {
                System.out.println("interstitial: failed");
                interstitialDone[0] = true;
            }

            public void onAdShow() {
                System.out.println("interstitial: shown");
                interstitialDone[0] = true;
            }

            public void onAdClicked() {
                System.out.println("interstitial: clicked");
            }

            public void onAdClose() {
                System.out.println("interstitial: closed");
            }
        });
        interstitial.loadAd();
        waitFor(() -> interstitialDone[0]);

        // One more second of main-looper time lets callbacks still pending run before the stats
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("the server recorded: " + HttpUtil.get(server + "/stats"));
    }

    /**
     * The condition is checked before each round, so a flag that is already set returns at once.
     * Each of at most 100 rounds sleeps 50 ms of real time, which lets background threads move on.
     * It then advances the main looper by 400 ms, so posted callbacks run. The worst case is about
     * 5 s of real time and 40 s of looper time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }
}
