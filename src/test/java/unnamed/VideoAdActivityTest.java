/*
 * Drives the reward and full-screen video ads through the activities they start. Each test builds
 * an ad from JSON and shows it from a host activity. It then builds the started activity from the
 * recorded intent, clicks its player and close button, and checks the listener order. The events
 * list collects the listener names in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.bxm.sdk.ad.activity.BxmFullVideoAdActivity;
import com.bxm.sdk.ad.activity.BxmRewardVideoAdActivity;
import com.bxm.sdk.ad.activity.BxmWebActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoAdActivityTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Built per test instance, and JUnit creates a new instance for each test method.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static AdData ad(String json) throws Exception {
        // Every ad is a type 2 video ad with a local video URL. The caller's fields are spliced
        // into the same JSON object.
        return AdData.fromJson(new JSONObject("{\"adType\":2,\"videoUrl\":\"http://127.0.0.1/v.mp4\"," + json + "}"));
    }

    /** Starts the activity the ad asked for; returns its content root (player, close button). */
    private ViewGroup start(Class<? extends Activity> type) {
        // Consumes the intent the show call started. Checking its class first makes a wrong
        // activity fail clearly.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The content view's first child is the activity's root layout. Inside it, index 0 is the
        // player and index 1 the close button.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void rewardVideoClickCompletionRewardAndClose() throws Exception {
        // Interaction type 6 with a webUrl makes a click open that exact URL in the web activity.
        RewardVideoAdImpl reward = new RewardVideoAdImpl(host, ad("\"interactionType\":6,\"webUrl\":\"http://127.0.0.1/w\""));
        reward.setRewardVideoAdInteractionListener(new RewardVideoAd.RewardVideoAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClicked() { events.add("click"); }
            public void onPlayCompleted() { events.add("completed"); }
            public void onRewardVerify() { events.add("reward"); }
            public void onPlayError() { events.add("error"); }
            public void onAdClose() { events.add("close"); }
        });
        reward.showRewardVideoAd(host);
        ViewGroup root = start(BxmRewardVideoAdActivity.class);
        ViewGroup player = (ViewGroup) root.getChildAt(0);
        player.performClick();
        Intent web = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(BxmWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/w", web.getStringExtra("url"));
        // Firing the completion listener by hand ends playback. Completion and reward must both
        // come after the click and before close.
        shadowOf((VideoView) player.getChildAt(0)).getOnCompletionListener().onCompletion(null);
        root.getChildAt(1).performClick();
        assertEquals(List.of("show", "click", "completed", "reward", "close"), events);
    }

    @Test
    public void fullVideoClosedBeforeItsEndIsSkipped() throws Exception {
        // The server has to run so the skip URL reaches it and recorded() can see the request.
        String base = TestServer.start();
        FullVideoAdImpl full = new FullVideoAdImpl(host, ad("\"skipUrls\":[\"" + base + "/track/skip\"]"));
        full.setFullVideoAdInteractionListener(new FullVideoAd2.FullVideoInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClicked() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onPlayComplete() { events.add("completed"); }
            public void onSkippedVideo() { events.add("skip"); }
        });
        full.showFullVideoAd(host);
        // Closing right away, before any completion, must count as a skip.
        start(BxmFullVideoAdActivity.class).getChildAt(1).performClick();
        assertEquals(List.of("show", "skip", "close"), events);
        // The skip request must carry this code value.
        assertEquals("15110", TestServer.recorded("/track/skip", 1).getJSONObject(0).getString("code"));
    }
}
