/*
 * Forwards each download event to the download listener the express ad holds at that moment. A
 * listener set or replaced on the ad after this bridge was created still gets later events. Every
 * method does nothing while that field is null.
 */
package unnamed;

import java.io.File;

class AbstractExpressDownloadBridge implements DownloadListener {

    /**
     * Read again at each event rather than copied once.
     */
    final AbstractBxmExpressAd owner;

    AbstractExpressDownloadBridge(AbstractBxmExpressAd owner) {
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
