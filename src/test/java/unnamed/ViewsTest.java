/*
 * Tests the SDK's building-block views and helpers in isolation. It covers the empty monitor
 * view's show, focus and release callbacks, the video player's event and progress reporting, and
 * stopping all players. It also covers the web activity's back and close handling and deep-link
 * fallback. Time only advances when a test idles the main looper, so delayed checks and progress
 * ticks run exactly when the test asks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.BxmEmptyView;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayer;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayerSimple;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void idle(long ms) {
        // Advances the main looper's clock by ms and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void emptyViewReportsShowOncePerAttachAndRelease() {
        FrameLayout ad = new FrameLayout(activity);
        // The empty view is given the ad view and added inside it, so it attaches and detaches
        // together with it.
        BxmEmptyView empty = new BxmEmptyView(activity, ad);
        ad.addView(empty);
        empty.setViewMonitorListener(new BxmEmptyView.ViewMonitorListener() {
            public void onViewShow(View view) { events.add("show"); }
            public void onViewRelease() { events.add("release"); }
            public void onWindowFocusChanged(boolean hasFocus) { events.add("focus " + hasFocus); }
        });
        FrameLayout root = activity.findViewById(android.R.id.content);
        root.addView(ad, 200, 100);
        // Attaching and idling must report exactly one show.
        idle(1000);
        empty.dispatchWindowFocusChanged(false);
        // Removing and re-adding must report release and then a second show, one show per attach.
        root.removeView(ad);
        root.addView(ad, 200, 100);
        idle(1000);
        assertEquals(List.of("show", "focus false", "release", "show"), events);
    }

    @Test
    public void playerReportsStartQuartilesProgressAndCompletion() {
        JCVideoPlayerSimple player = new JCVideoPlayerSimple(activity);
        player.setJcVideoListener(new VideoPlayListener() {
            public void onProgress(int percent, int position) { events.add("progress " + percent); }
            public void onPlayCompleted() { events.add("completed"); }
            public void onSeekComplete(int percent, int position) { }
        });
        player.setJcBuriedPoint((type, a1, a2, extra) -> events.add("event " + type));
        player.setUp("http://127.0.0.1/v.mp4", 1, "");
        player.startVideo();
        VideoView video = (VideoView) player.getChildAt(0);
        ShadowVideoView shadow = shadowOf(video);
        // A duration of 1000 ms and a seek to 600 give the 60 percent that the expected progress
        // entry holds.
        shadow.setDuration(1000);
        shadow.getOnPreparedListener().onPrepared(null);
        video.seekTo(600);
        idle(500);
        shadow.getOnCompletionListener().onCompletion(null);
        idle(1000);
        // Expected order: event 2 after preparing, one progress tick at 60, events 5, 6 and 8 once
        // the position passed 600 of 1000, then event 3 and completed.
        assertEquals(List.of("event 2", "progress 60", "event 5", "event 6", "event 8", "event 3", "completed"), events);
    }

    @Test
    public void stopAllEndsPlaybackAndTicks() {
        JCVideoPlayerSimple player = new JCVideoPlayerSimple(activity);
        player.setJcBuriedPoint((type, a1, a2, extra) -> events.add("event " + type));
        player.setUp("http://127.0.0.1/v.mp4", 1, "");
        player.startVideo();
        ShadowVideoView shadow = shadowOf((VideoView) player.getChildAt(0));
        shadow.setDuration(1000);
        shadow.getOnPreparedListener().onPrepared(null);
        // Releasing all players must stop this VideoView and its ticks, so two seconds of idling
        // add no event after event 2.
        JCVideoPlayer.releaseAllVideos();
        idle(2000);
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
        assertEquals(List.of("event 2"), events);
    }

    @Test
    public void webActivityLoadsUrlGoesBackAndDispatchesClose() {
        // The listener must fire once, when the web activity is torn down.
        ActivityCloseManager.getInstance().setListener(() -> events.add("closed"));
        Intent intent = new Intent(activity, BxmWebActivity.class).putExtra("url", "http://127.0.0.1/page.html");
        ActivityController<BxmWebActivity> controller = Robolectric.buildActivity(BxmWebActivity.class, intent).setup();
        BxmWebActivity web = controller.get();
        android.webkit.WebView webView = (android.webkit.WebView) ((FrameLayout) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/page.html", shadowOf(webView).getLastLoadedUrl());
        // With back history present, back goes back one page instead of finishing the activity.
        shadowOf(webView).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // Destroying the activity is what must dispatch close to the listener.
        controller.pause().stop().destroy();
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void deepLinkOpensHandlerElseWebPage() {
        // Makes unresolved intents throw, so the fallback path is really taken.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("app://open"));
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, info);
        DeepLinkOpener.open(activity, "app://open", "http://127.0.0.1/w");
        assertEquals("app://open", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // No handler resolves this link, so the opener must start the web activity with the
        // fallback URL.
        DeepLinkOpener.open(activity, "none://x", "http://127.0.0.1/w");
        Intent web = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(BxmWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/w", web.getStringExtra("url"));
    }
}
