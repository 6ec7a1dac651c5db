/*
 * Runs a floating icon ad. It wraps one AdData in an icon view built with the slot settings,
 * reports the first visibility and every click to the event tracker, and carries out the click
 * action named by the data's interaction type. Construction wires the click and visibility hooks.
 * render fetches the image and maps the result to onRenderSuccess or onRenderFail. A click is
 * reported before its action runs, so it is counted even if the action does nothing. Web pages
 * open with this object registered in the shared close manager, which sends the page's close back
 * to onActivityClosed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.BxmEmptyView;
import com.bxm.sdk.ad.advance.floaticon.BxmIconView;

import java.io.File;

/**
 * 浮标广告
 */
public class FloatIconAdController implements AdActivityCallback, FloatIconAd {

    BxmIconView iconView;
    FloatIconInteractionListener interactionListener; // 交互监听
    DownloadListener downloadListener; // 下载监听
    private Context context;
    private AdData adModel;
    private AdSlot2 adSlot;
    /**
     * Limits the show report to one per instance.
     */
    private boolean shown = false; // 是否已经显示过
    /**
     * Built lazily by the first download click and cleared by release.
     */
    private AppDownloader downloadHelper; // 下载管理类

    /**
     * 构造方法
     *
     * @param adModel 广告数据模型
     */
    public FloatIconAdController(Context context, AdData adModel, AdSlot2 adSlot) {
        this.context = context;
        this.adModel = adModel;
        this.adSlot = adSlot;
        // Builds the view immediately, so getFloatIconView returns a view even before render.
        initView();
    }

    private void initView() {
        // The slot is passed to the icon view here, unlike the other constructor arguments, which
        // are only stored.
        iconView = new BxmIconView(context, adSlot);
        //按钮点击事件
        iconView.getAdImageView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FloatIconAdController.this.onClick();
            }
        });
        //曝光逻辑
        BxmEmptyView emptyView = new BxmEmptyView(context, iconView);
        iconView.addView(emptyView);
        emptyView.setViewMonitorListener(new BxmEmptyView.ViewMonitorListener() {

            @Override
            public void onViewShow(View view) {
                onShow();
            }

            @Override
            public void onViewRelease() {
                release();
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

            }
        });
    }

    /**
     * 释放资源
     */
    final void release() {
        // Cancels and unregisters any download, then clears the helper so the next download click
        // starts fresh; it does nothing if no download was started.
        if (downloadHelper != null) {
            downloadHelper.cancel();
            downloadHelper.unregister(context);
            downloadHelper = null;
        }
    }

    @Override
    public View getFloatIconView() {
        return iconView;
    }

    /**
     * The listener is attached to the shared image loader right before loading.
     * interactionListener is checked only when the load finishes, so setting it late but before
     * completion still works.
     */
    @Override
    public void render() {
        //加载图片，便于监听渲染成功与失败
        ImageLoader.getInstance().setListener(new ImageLoader.ImageLoadListener() {

            @Override
            public void onLoadSuccess() {
                if (interactionListener != null) {
                    // If the host's onRenderSuccess throws, the exception is logged and
                    // onRenderFail follows, so the failure does not reach the loader.
                    try{
                        interactionListener.onRenderSuccess(iconView);
                    }catch (Exception e){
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
        }).load(context, adModel.getImageUrl(), iconView.getAdImageView());
    }

    @Override
    public void setFloatIconAdInteractionListener(FloatIconInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public int getAdInteractionType() {
        // With no data this returns -1, which matches none of the click actions.
        return adModel == null ? -1 : adModel.getInteractionType();
    }

    /**
     * 展示事件
     */
    final void onShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
        // Called on every visibility event; only the first one sends a tracking request.
        reportShow();
    }

    /**
     * 点击事件
     */
    final void onClick() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
        // The click is reported before the action, so tracking happens even when the action
        // returns early.
        reportClick();
        int interactionType = getAdInteractionType();
        // Example: a type of 6 opens the web page only if the data allows it. Type 2 downloads and
        // type 9 tries a deeplink. Other values do nothing more.
        if (interactionType == 2) {
            //下载行为
            startDownload();
        } else if (interactionType == 9) {
            //唤醒行为
            openDeeplink();
        } else if (interactionType == 6) {
            //打开落地页
            openWebPage();
        }
    }

    /**
     * 通用展示数据上报接口
     */
    private void reportShow() {
        // Later shows still call onAdShow on the listener but send no report.
        if (shown) return;
        shown = true;
        AdEventTracker.getInstance().track(context, adModel.getShowReportUrls());
    }

    /**
     * 通用点击数据上报
     */
    private void reportClick() {
        AdEventTracker.getInstance().track(context, adModel.getClickReportUrls());
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // The forwarding listener looks up downloadListener at each event, so changing it
        // mid-download takes effect for the following events.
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
        // Repeated download clicks reuse the same helper and pass the application context.
        downloadHelper.download(context.getApplicationContext(), adModel);
    }

    /**
     * 唤醒应用
     */
    private void openDeeplink() {
        // Returns without acting when the data reports that a deeplink cannot be opened.
        if (!adModel.canOpenDeeplink()) return;
        DeepLinkOpener.open(context, adModel.getDeeplinkUrl(), adModel.getWebUrl());
    }

    /**
     * 打开网页
     */
    private void openWebPage() {
        if (!adModel.canOpenWebPage()) return;
        // Replaces whatever listener the close manager held, so only the most recent web page
        // opener is told about a close.
        ActivityCloseManager.getInstance().setListener(this);
        Intent intent = new Intent(context, BxmWebActivity.class);
        intent.putExtra("url", adModel.getWebUrl());
        context.startActivity(intent);
    }

    @Override
    public void onActivityClosed() {
        // Reached through the close manager after the opened page closes; it is skipped quietly
        // when no listener is set.
        if(interactionListener != null){
            interactionListener.onActivityClosed();
        }
    }
}
