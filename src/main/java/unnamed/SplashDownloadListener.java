/*
 * Forwards each download event from a splash ad's AppDownloader to the caller's DownloadListener
 * held on the SplashAdImpl. owner.downloadListener is read at every event, so a listener set after
 * the download begins still gets later events, and with none set, events are dropped.
 */
package unnamed;

import java.io.File;

class SplashDownloadListener implements DownloadListener {
    final SplashAdImpl owner;

    SplashDownloadListener(SplashAdImpl ad) {
        owner = ad;
    }

    @Override
    public void onDownloadStart() {
        if (owner.downloadListener != null)
            owner.downloadListener.onDownloadStart();
    }

    @Override
    public void onDownloadFinish(File file) {
        if (owner.downloadListener != null)
            owner.downloadListener.onDownloadFinish(file);
    }

    @Override
    public void onDownloadFailure(String msg) {
        if (owner.downloadListener != null)
            owner.downloadListener.onDownloadFailure(msg);
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        if (owner.downloadListener != null)
            owner.downloadListener.onDownloadProgress(current, total);
    }
}
