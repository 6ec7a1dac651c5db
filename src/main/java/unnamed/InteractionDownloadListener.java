/*
 * Serves as the download listener for interaction ads of interaction type 2. It ignores all four
 * download events.
 */
package unnamed;

import java.io.File;

class InteractionDownloadListener implements DownloadListener {
    final InteractionAdLoader loader;

    InteractionDownloadListener(InteractionAdLoader loader) {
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
    }

    @Override
    public void onDownloadFinish(File destination) {
    }
}
