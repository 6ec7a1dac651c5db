/*
 * Receives the download events of a full-screen video whose interaction type is 2. Only a failure
 * does anything, logging a warning with its message; start, progress and finish are ignored.
 */
package unnamed;

import java.io.File;

class FullVideoDownloadListener implements DownloadListener {
    final FullVideoLoader loader;

    FullVideoDownloadListener(FullVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadProgress(long current, long total) {
    }

    @Override
    public void onDownloadFailure(String message) {
        AdLog.warn("[bxm]  onDownloadFailure " + message);
    }

    @Override
    public void onDownloadFinish(File destination) {
    }
}
