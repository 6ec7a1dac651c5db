/*
 * Builds a button view around one AdData and turns its image load, visibility and clicks into
 * listener callbacks and tracking reports. The constructor creates the view and hooks up its click
 * and visibility monitor at once. render then loads the image, and the result decides between
 * onRenderSuccess and onRenderFail. A click notifies the listener, runs the action chosen by the
 * data's interaction type, then reports the click. Opening a web page registers this object with
 * the shared close manager, so the page's close comes back through onActivityClosed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.BxmEmptyView;
import com.bxm.sdk.ad.advance.button.BxmButtonView;

import java.io.File;

/**
 * Button广告
 */
public class ButtonAdController implements ButtonAd, AdActivityCallback {

    BxmButtonView buttonView;
    ButtonInteractionListener interactionListener;
    DownloadListener downloadListener;
    private Context context;
    private AdSlot2 adSlot;
    private AdData adModel;
    /**
     * Makes the show report go out once per instance, however many visibility events arrive.
     */
    private boolean shown = false; // 是否已经显示过
    /**
     * Created on the first download click, reused by later clicks, and set back to null by
     * releaseDownload.
     */
    private AppDownloader downloadHelper; // 下载帮助类

    /**
     * 构造方法
     *
     * @param adModel 广告数据模型，用于数据绑定到View上
     */
    public ButtonAdController(Context context, AdSlot2 adSlot, AdData adModel) {
        this.context = context;
        this.adSlot = adSlot;
        this.adModel = adModel;
        // The view must exist before render or getButtonView is called, so it is built here rather
        // than lazily.
        initView();
    }

    private void initView() {
        buttonView = new BxmButtonView(context);
        //按钮点击事件
        buttonView.getIvButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ButtonAdController.this.onClick();
            }
        });
        //曝光逻辑
        BxmEmptyView emptyView = new BxmEmptyView(context, buttonView);
        // The empty child view watches the button: it reports when the ad becomes visible, which
        // drives onShow, and when the view is released, which cancels any download.
        buttonView.addView(emptyView);
        emptyView.setViewMonitorListener(new BxmEmptyView.ViewMonitorListener() {

            @Override
            public void onViewShow(View view) {
                onShow();
            }

            @Override
            public void onViewRelease() {
                releaseDownload();
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

            }
        });
    }

    @Override
    public int getAdInteractionType() {
        // With no data the result is 0, which selects no click action in onClick.
        return adModel != null ? adModel.getInteractionType() : 0;
    }

    @Override
    public View getButtonView() {
        return buttonView;
    }

    @Override
    public void setButtonInteractionListener(ButtonInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * The shared image loader gets a fresh listener just before the load. interactionListener is
     * read only when the load ends, so it must be set by then, not before render.
     */
    @Override
    public void render() {
        //加载图片，便于监听渲染成功与失败
        ImageLoader.getInstance().setListener(new ImageLoader.ImageLoadListener() {

            @Override
            public void onLoadSuccess() {
                if (interactionListener != null) {
                    // An exception from the host's onRenderSuccess is logged and followed by
                    // onRenderFail, instead of escaping into the image loader.
                    try {
                        interactionListener.onRenderSuccess(buttonView);
                    } catch (Exception e) {
                        AdLog.logException(e);
                        interactionListener.onRenderFail();
                    }
                }
            }

            @Override
            public void onLoadFail() {
                if (interactionListener != null) {
                    interactionListener.onRenderFail();
                }
            }
        }).load(context, adModel.getImageUrl(), buttonView.getIvButton());
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * 展示事件
     */
    final void onShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
        // Runs even with no listener set; reportShow itself drops every call after the first.
        reportShow();
    }

    /**
     * 点击事件
     */
    final void onClick() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
        int interactionType = getAdInteractionType();
        // Example: type 2 starts a download, 9 opens a deeplink and 6 opens a web page. Any other
        // value skips the action, but the click is still reported below.
        if (interactionType == 2) {
            // 下载应用
            startDownload();
        } else if (interactionType == 9) {
            // 打开应用
            openDeeplink();
        } else if (interactionType == 6) {
            // 打开网页
            openWebPage();
        }
        // 通用点击汇报
        reportClick();
    }

    /**
     * 上报展示数据
     */
    private void reportShow() {
        if (shown) return;
        shown = true;
        // Sends the data's show URLs to the shared event tracker.
        AdEventTracker.getInstance().track(context, adModel.getShowReportUrls());
    }

    /**
     * 上报点击数据
     */
    private void reportClick() {
        // Unlike the show report, this is not deduplicated, so every click sends the click URLs
        // again.
        AdEventTracker.getInstance().track(context, adModel.getClickReportUrls());
    }

    /**
     * 释放资源
     */
    final void releaseDownload() {
        // Cancels the download and unregisters the downloader from the context. The field is then
        // cleared, so a later click builds a new downloader.
        if (downloadHelper != null) {
            downloadHelper.cancel();
            downloadHelper.unregister(context);
            downloadHelper = null;
        }
    }

    /**
     * 下载应用
     */
    private void startDownload() {
        // The forwarding listener reads downloadListener at each event, so a listener set after
        // the download starts still gets the later events.
        if (downloadHelper == null) {
            downloadHelper = new AppDownloader();
            downloadHelper.setListener(new DownloadListener() {
                @Override
                public void onDownloadStart() {
                    if (downloadListener != null) {
                        downloadListener.onDownloadStart();
                    }
                }

                @Override
                public void onDownloadFinish(File file) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFinish(file);
                    }
                }

                @Override
                public void onDownloadFailure(String msg) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFailure(msg);
                    }
                }

                @Override
                public void onDownloadProgress(long current, long total) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadProgress(current, total);
                    }
                }
            });
        }
        // Each download click calls download again on the same helper, using the application
        // context instead of the view's context.
        downloadHelper.download(context.getApplicationContext(), adModel);
    }

    /**
     * 唤醒应用
     */
    private void openDeeplink() {
        // Returns without acting when the data rules out a deeplink; the click is still reported
        // by onClick.
        if (!adModel.canOpenDeeplink()) return;
        DeepLinkOpener.open(context, adModel.getDeeplinkUrl(), adModel.getWebUrl());
    }

    /**
     * 打开网页
     */
    private void openWebPage() {
        if (!adModel.canOpenWebPage()) return;
        // Registering before the activity starts makes this the only close listener, replacing any
        // ad registered earlier. The manager drops it after one close.
        ActivityCloseManager.getInstance().setListener(this);
        Intent intent = new Intent(context, BxmWebActivity.class);
        intent.putExtra("url", adModel.getWebUrl());
        context.startActivity(intent);

    }

    @Override
    public void onActivityClosed() {
        // Called through the close manager once the page started by openWebPage closes.
        if(interactionListener != null){
            interactionListener.onActivityClosed();
        }
    }
}
