/*
 * Checks AppDownloader's listener reports and installer launch against Robolectric's
 * DownloadManager shadow, whose request states the tests set by hand. Setup registers a recording
 * listener, starts one download, takes its id from the first row of a query, and keeps the shadow
 * request. tick sets a status and advances the main looper 500 ms so work the downloader posted
 * there can run. The events list records each callback as a short string, compared in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** AppDownloader over Robolectric's DownloadManager, whose states the tests set. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloaderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    private final List<String> events = new ArrayList<>();
    private final AppDownloader downloader = new AppDownloader();
    private ShadowDownloadManager.ShadowRequest request;
    private long id;

    @Before
    public void startDownload() throws Exception {
        downloader.setListener(new DownloadListener() {
            public void onDownloadStart() { events.add("start"); }
            public void onDownloadProgress(long current, long total) { events.add(current + "/" + total); }
            public void onDownloadFinish(File file) { events.add("finish " + file.getName()); }
            public void onDownloadFailure(String message) { events.add("failure"); }
        });
        downloader.download(app, AdData.fromJson(new JSONObject("{\"downloadUrl\":\"http://127.0.0.1:9/static/app.apk\"}")));
        // Each test gets a fresh environment, so the download just queued is the only row and
        // moveToFirst finds it; try-with-resources closes the cursor.
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
        request = shadowOf(shadowOf(manager).getRequest(id));
    }

    private void tick(int status) {
        request.setStatus(status);
        // idleFor moves the looper clock forward, running delayed tasks due within 500 ms, not
        // only ones already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void reportsProgressThenFinishAndOpensInstaller() {
        request.setBytesSoFar(10);
        request.setTotalSize(52);
        // With 10 of 52 bytes and a running status, the next check reports "10/52".
        tick(DownloadManager.STATUS_RUNNING);
        // The status changes without advancing the clock; the finish comes from the completion
        // broadcast for this id, delivered by idle().
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[start, 10/52, finish app.apk]", events.toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(manager.getUriForDownloadedFile(id), install.getData());
        // The installer intent must carry the URI DownloadManager gives for this download and the
        // APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadReportsFailure() {
        tick(DownloadManager.STATUS_FAILED);

        // A failed status yields one failure report after the start, with no progress entry.
        assertEquals("[start, failure]", events.toString());
    }

    @Test
    public void cancelRemovesTheDownload() {
        downloader.cancel();
        // Cancelling and unregistering must remove the request and stop further reports, so the
        // running tick below adds nothing after "start".
        downloader.unregister(app);
        tick(DownloadManager.STATUS_RUNNING);

        assertNull(shadowOf(manager).getRequest(id));
        assertEquals("[start]", events.toString());
    }
}
