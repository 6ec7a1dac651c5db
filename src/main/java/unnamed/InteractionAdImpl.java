/*
 * Shows an interstitial ad in a fixed-size dialog and drives its events. render() loads the ad
 * image into the dialog and reports the result. The dialog's show and dismiss callbacks come back
 * through an adapter to handleShow and handleDismiss, and image and close taps come back to
 * handleClick and cancelDialog. A click fires onAdClicked, then acts by interaction type (2
 * download, 9 deep link, 6 web page), and the click URLs are reported whatever the type. The ad
 * can be shown once: handleShow sets the shown flag, and the impression is tracked at most once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.bxm.sdk.ad.activity.BxmWebActivity;

/**
 * 默认的插屏广告，使用InteractionDialog来展示
 */
public class InteractionAdImpl implements InteractionAd {

    private Context context;
    private AdData adData;
    private AdSlot2 template;
    private InteractionDialog dialog;

    /**
     * Package-visible so the dialog, render and download bridges can read it when an event
     * arrives. It may be null.
     */
    InteractionAdListener interactionListener;
    DownloadListener downloadListener;

    /**
     * Set by handleShow, not by showInteractionAd, so it becomes true only after the dialog
     * reports that it has shown.
     */
    private boolean shown;
    /**
     * 用于监控
     */
    private boolean impressionReported = false;
    /**
     * 广告下载
     */
    private AppDownloader appDownloader;

    /**
     * 默认的interactionAdImpl
     *
     * @param context   context
     * @param adData    广告数据
     * @param template  模板数据
     */
    public InteractionAdImpl(Context context, AdData adData, AdSlot2 template) {
        this.context = context;
        this.adData = adData;
        this.template = template;
        initDialog();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // The 300 by 300 size is in dp, and the dialog converts it to pixels.
        dialog = new InteractionDialog(context, 300, 300);
        dialog.setListener(new InteractionDialogListenerAdapter(this));
        dialog.getCloseButton().setOnClickListener(new DialogCloseClickListener(this));
        dialog.getAdImageView().setOnClickListener(new DialogAdClickListener(this));
    }

    @Override
    public void showInteractionAd() {
        // Two guards: an open dialog blocks a repeat show, and after the first show the flag
        // blocks showing again even once the dialog is dismissed.
        if (dialog.isShowing()) {
            return;
        }

        if (shown) {
            return;
        }

        dialog.show();
    }

    @Override
    public void setAdInteractionListener(InteractionAdListener listener) {
        interactionListener = listener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void render() {
        // 主动render
        ImageLoader.getInstance().setListener(new InteractionRenderBridge(this)).load(context, adData.getImageUrl(), dialog.getAdImageView());
    }

    @Override
    public int getAdInteractionType() {
        // Null ad data gives type 0, which matches no branch in handleClick.
        return adData == null ? 0 : adData.getInteractionType();
    }

    /**
     * 处理广告展示结果
     */
    final void handleShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
        shown = true;
        reportImpression();
    }

    /**
     * 处理关闭的回调
     */
    final void handleDismiss() {
        if (interactionListener != null) {
            interactionListener.onAdDismiss();
        }

        // 完成销毁数据
        if (appDownloader != null) {
            // 销毁 下载
            appDownloader.cancel();
            appDownloader.unregister(context);
            // Cleared so a later downloadApp call builds a fresh downloader with its own bridge.
            appDownloader = null;
        }
    }

    final void cancelDialog() {
        dialog.cancel();
    }
    /**
     * 处理点击事件
     */
    final void handleClick() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
        // For example, type 2 starts the app download. Any type other than 2, 9 or 6 takes no
        // action, but the click is still reported.
        int interactionType = getAdInteractionType();
        if (interactionType == 2) {
            downloadApp();
        } else if (interactionType == 9) {
            openDeepLink();
        } else if (interactionType == 6) {
            openWebPage();
        }

        reportClickEvent();
    }

    /**
     * 上报展示事件
     */
    private void reportImpression() {
        // Stops a repeat tracking call even if handleShow runs more than once.
        if (impressionReported) {
            return;
        }
        impressionReported = true;
        AdEventTracker.getInstance().track(context, adData.getShowReportUrls());
    }

    /**
     * 上报点击事件
     */
    private void reportClickEvent() {
        AdEventTracker.getInstance().track(context, adData.getClickReportUrls());
    }


    /**
     * 下载App. 触发条件是 interactionType = 2 且用户点击了
     */
    private void downloadApp() {
        if (appDownloader == null) {
            appDownloader = new AppDownloader();
            appDownloader.setListener(new InteractionDownloadBridge(this));
        }
        // One downloader is reused across clicks until dismiss. It receives the application
        // context, not the dialog's context.
        appDownloader.download(context.getApplicationContext(), adData);
    }

    /**
     * 打开 deepLink. 触发条件是 interactionType = 9 且用户点击了
     */
    private void openDeepLink() {
        // Returns without doing anything when the ad data says no deep link can be opened.
        // Otherwise both the deep link and the web URL are passed to the opener.
        if (!adData.canOpenDeeplink()) {
            return;
        }
        DeepLinkOpener.open(context, adData.getDeeplinkUrl(), adData.getWebUrl());
    }

    /**
     * 打开 web link. 触发条件是 interactionType = 6 且用户点击了
     */
    private void openWebPage() {
        // Returns without doing anything when the ad data says no web page can be opened.
        // Otherwise the URL goes to the web activity under the key "url".
        if (!adData.canOpenWebPage()) {
            return;
        }
        Intent intent = new Intent(context, BxmWebActivity.class);
        intent.putExtra("url", adData.getWebUrl());
        context.startActivity(intent);
    }
}
