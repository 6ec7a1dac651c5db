/*
 * Callbacks for the stages of an app download: start, progress, then either the finished file or a
 * failure message.
 */
package unnamed;

import java.io.File;

/**
 * Hears an app download started by {@link AppDownloader}.
 */
public interface DownloadListener {

    void onDownloadStart();

    void onDownloadProgress(long current, long total);

    void onDownloadFinish(File file);

    void onDownloadFailure(String message);
}
