/*
 * Follows one DownloadManager download at a time. download enqueues the request, registers a
 * receiver for the completion broadcast and starts a half-second poll on the main looper. Both the
 * poll and the broadcast call check, which reads the row for downloadId and turns its status into
 * a progress, finish or failure callback. downloadId is the shared state: -1 means nothing is
 * followed, and finish, failure and cancel reset it. The receiver stays registered until
 * unregister is called.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

/**
 * Downloads a download ad's app through the system DownloadManager, reports progress to its
 * listener on the main looper, and opens the installer when the download finishes.
 */
public class AppDownloader {

    /**
     * At 500 ms a running download reports progress about twice a second.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadListener listener;
    private DownloadManager downloadManager;
    private Context context;
    /**
     * Negative means no download is followed; check and cancel test for this.
     */
    private long downloadId = -1;
    /**
     * Lets unregister drop the receiver only once.
     */
    private boolean registered;

    private final Runnable progressCheck = new Runnable() {
        @Override
        public void run() {
            check();
        }
    };

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default -2 never equals a real id or the idle -1, so broadcasts without an id,
            // and broadcasts for other downloads, are ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2) == downloadId) {
                check();
            }
        }
    };

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Enqueues the ad's downloadUrl into the app's external download folder.
     */
    public void download(Context context, AdData adData) {
        String url = adData.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onDownloadFailure("no download url");
            }
            return;
        }
        // The receiver is registered on this application context, and unregister removes it from
        // the same stored context.
        this.context = context.getApplicationContext();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        // A URL ending in /files/game.apk saves as game.apk. A URL with no last path segment falls
        // back to app.apk.
        String fileName = TextUtils.isEmpty(uri.getLastPathSegment()) ? "app.apk" : uri.getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(TextUtils.isEmpty(adData.getTitle()) ? fileName : adData.getTitle());
        request.setMimeType(APK_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this.context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // A second call overwrites downloadId, so only the latest download is followed.
        downloadId = downloadManager.enqueue(request);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion broadcast comes from the system's download provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(completeReceiver, filter);
        }
        registered = true;
        if (listener != null) {
            listener.onDownloadStart();
        }
        // The first poll runs half a second after enqueue. Later polls are chained from check.
        handler.postDelayed(progressCheck, PROGRESS_INTERVAL_MS);
    }

    /**
     * Reads the download's state: progress while it runs (and checks again later), finish or
     * failure once it ended.
     */
    private void check() {
        // Clearing the pending poll first means a broadcast-triggered check cannot leave two polls
        // queued.
        handler.removeCallbacks(progressCheck);
        if (downloadId < 0) {
            return;
        }
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                // No new poll is posted here, so a row that has disappeared ends the polling
                // silently.
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                // When there is no local URI, the download still finishes and the listener
                // receives a null file.
                finish(localUri == null ? null : new File(Uri.parse(localUri).getPath()));
            } else if (status == DownloadManager.STATUS_FAILED) {
                int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                // Reset before the callback, so a later broadcast or check for this download
                // returns early.
                downloadId = -1;
                if (listener != null) {
                    listener.onDownloadFailure("download failed, reason " + reason);
                }
            } else {
                // Pending, running and paused downloads all land here. The total is -1 while the
                // size is still unknown.
                long current = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                if (listener != null) {
                    listener.onDownloadProgress(current, total);
                }
                // Polling continues only in this branch, so it stops by itself once the download
                // succeeds or fails.
                handler.postDelayed(progressCheck, PROGRESS_INTERVAL_MS);
            }
        } finally {
            cursor.close();
        }
    }

    private void finish(File file) {
        // Looked up by downloadId, so it must be read before the id is reset.
        Uri contentUri = downloadManager.getUriForDownloadedFile(downloadId);
        downloadId = -1;
        if (listener != null) {
            listener.onDownloadFinish(file);
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(contentUri, APK_TYPE);
        // NEW_TASK is needed because the application context has no activity task. The read grant
        // lets the installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }

    /**
     * Removes a running download; nothing more is reported for it.
     */
    public void cancel() {
        handler.removeCallbacks(progressCheck);
        if (downloadId >= 0) {
            // DownloadManager.remove also deletes the downloaded file. The receiver stays
            // registered until unregister.
            downloadManager.remove(downloadId);
            downloadId = -1;
        }
    }

    /**
     * Stops hearing the completion broadcast and the progress checks.
     */
    public void unregister(Context context) {
        handler.removeCallbacks(progressCheck);
        if (registered) {
            // The context argument is ignored; the receiver is removed from the stored application
            // context it was registered on.
            this.context.unregisterReceiver(completeReceiver);
            registered = false;
        }
    }
}
