/*
 * Forwards each download event to the download listener the float icon controller holds at that
 * moment. A listener set or replaced later still gets later events. Every method does nothing
 * while that field is null.
 */
package unnamed;

import java.io.File;

class DownloadListenerBridge implements DownloadListener {

    /**
     * Read again at each event rather than copied once.
     */
    final FloatIconAdController owner;

    DownloadListenerBridge(FloatIconAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart() {
        if (owner.downloadListener != null) {
            owner.downloadListener.onDownloadStart();
        }
    }

    @Override
    public void onDownloadFinish(File path) {
        if (owner.downloadListener != null) {
            owner.downloadListener.onDownloadFinish(path);
        }
    }

    @Override
    public void onDownloadFailure(String message) {
        if (owner.downloadListener != null) {
            owner.downloadListener.onDownloadFailure(message);
        }
    }

    @Override
    public void onDownloadProgress(long progress, long size) {
        if (owner.downloadListener != null) {
            owner.downloadListener.onDownloadProgress(progress, size);
        }
    }
}
