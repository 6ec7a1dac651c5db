/*
 * Receives the download callbacks of a csj banner. Each callback writes one fixed status line
 * through AdLog.log, so these lines appear only when the app turned debug on. Byte counts, file
 * names and app names are ignored, and no callback reads the owner.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download states of a csj banner (attached only for download-type ads). Each state is only
 * logged; neither the tracker nor the controller hears of downloads.
 */
class BannerDownloadListener implements TTAppDownloadListener {
    final BannerAdLoader owner;

    BannerDownloadListener(BannerAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onIdle() {
        AdLog.log("点击开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("下载中");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("下载暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("下载失败");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdLog.log("下载完成");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AdLog.log("安装完成");
    }
}
