/*
 * Gives a native ad's views their ad behaviour. bindView attaches a visibility monitor to the
 * container, reusing one that is already a direct child, and makes each click view call back into
 * this handler. Visibility triggers onAdShow and a one-time show report. A click triggers
 * onAdClicked, runs the download, deeplink or web page action chosen by the interaction type, and
 * then reports the click. Release cancels any download and frees the owner's video player.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.BxmEmptyView;

import java.io.File;
import java.util.List;

class NativeClickHandler implements View.OnClickListener, View.OnTouchListener {

    /**
     * One show report per handler, even when the ad is bound to several containers in turn.
     */
    boolean shown = false; // 是否已经显示过
    DownloadListener downloadListener;
    private Context context;
    private NativeAdController owner;
    private AdData adModel;
    private NativeAd.NativeInteractionListener interactionListener;
    private AppDownloader downloadHelper; // 下载帮助类

    NativeClickHandler(Context context, NativeAdController owner, AdData adModel) {
        this.context = context;
        this.owner = owner;
        this.adModel = adModel;
    }

    void bindView(ViewGroup container, List<View> clickViews, NativeAd.NativeInteractionListener listener) {
        // Binding again replaces the listener. Views bound earlier still point at this handler, so
        // their events now reach the new listener.
        this.interactionListener = listener;
        // Reusing an existing monitor avoids adding a second one when the same container is bound
        // again; its listener is replaced just below.
        BxmEmptyView emptyView = findEmptyView(container);
        if (emptyView == null) {
            emptyView = new BxmEmptyView(context, container);
            container.addView(emptyView);
        }
        //曝光逻辑
        emptyView.setViewMonitorListener(new BxmEmptyView.ViewMonitorListener() {

            @Override
            public void onViewShow(View view) {
                notifyShow();
            }

            @Override
            public void onViewRelease() {
                release();
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {

            }
        });
        //绑定点击事件
        bindClickViews(clickViews);
    }

    /**
     * 释放资源
     */
    protected void release() {
        if (downloadHelper != null) {
            downloadHelper.cancel();
            downloadHelper.unregister(context);
            downloadHelper = null;
        }
        // Runs whether or not a download was started, so the owner's player is released on every
        // release event.
        owner.releasePlayer();
    }

    private void bindClickViews(List<View> clickViews) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(this);
            // The touch listener returns false, so it never consumes the touch and the click
            // listener set above still fires.
            clickView.setOnTouchListener(this);
        }
    }

    /**
     * 设置下载监听
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * 展示事件
     */
    protected void notifyShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow(owner);
        }
        reportShow();
    }

    /**
     * 点击事件
     */
    protected void notifyClick(View view) {
        if (interactionListener != null) {
            interactionListener.onAdClicked(view, owner);
        }
        // 点击行为处理
        int interactionType = adModel.getInteractionType();
        // Example: type 9 tries a deeplink, 2 downloads and 6 opens the web page. Other values
        // skip the action, but the click is still reported.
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
        // Later shows still notify the listener but send no tracking request.
        if (shown) return;
        shown = true;
        AdEventTracker.getInstance().track(context, adModel.getShowReportUrls());
    }

    void reportClick() {
        // Not deduplicated, so every click sends the click URLs.
        AdEventTracker.getInstance().track(context, adModel.getClickReportUrls());
    }

    /**
     * 下载应用
     */
    void startDownload() {
        // Built on the first download click. The forwarding listener reads downloadListener per
        // event, so setting it later still delivers the remaining events.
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
        // Each click calls download again on the same helper, using the application context.
        downloadHelper.download(context.getApplicationContext(), adModel);
    }

    /**
     * 唤醒应用
     */
    void openDeeplink() {
        // Returns without acting when the data says a deeplink cannot be opened.
        if (!adModel.canOpenDeeplink()) return;
        DeepLinkOpener.open(context, adModel.getDeeplinkUrl(), adModel.getWebUrl());
    }

    /**
     * 打开网页
     */
    void openWebPage() {
        // This page is opened without registering with the close manager, so no close callback
        // reaches the native listener.
        if (!adModel.canOpenWebPage()) return;
        Intent intent = new Intent(context, BxmWebActivity.class);
        intent.putExtra("url", adModel.getWebUrl());
        context.startActivity(intent);
    }

    BxmEmptyView findEmptyView(ViewGroup container) {
        // Only direct children are checked, and the first monitor found is returned; a monitor
        // nested deeper is not found, so a new one is added.
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof BxmEmptyView) {
                return (BxmEmptyView)view;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        notifyClick(view);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's normal click handling runs.
        return false;
    }
}
