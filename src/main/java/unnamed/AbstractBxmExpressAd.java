/*
 * Holds the behaviour shared by the express ad types: listener calls, view removal on close, click
 * handling by interaction type, and the show and click reports. Subclasses supply the view through
 * getExpressAdView and call notifyShown, notifyClicked and notifyClosed from their own UI events.
 * Each of these tells the listener first and then acts or reports. The downloader is created on
 * the first download click and kept until cancelDownload, so repeated clicks reuse it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.BxmEmptyView;

/**
 * 抽象类，将通用逻辑实现，点击事件.
 */
public abstract class AbstractBxmExpressAd implements ExpressAd {

    protected Context context;
    protected AdData adData;
    /**
     * Optional; every notify method checks it for null before calling it.
     */
    protected ExpressAdListener adListener;
    protected DownloadListener downloadListener;

    /**
     * Set once the impression is sent and never reset, so each instance reports at most one
     * impression.
     */
    boolean impressionReported = false;
    /**
     * Null until the first download click; its listener is an AbstractExpressDownloadBridge built
     * on this ad.
     */
    private AppDownloader downloader;

    AbstractBxmExpressAd(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }

    @Override
    public int getAdInteractionType() {
        // adData must be non-null here; there is no fallback value.
        return adData.getInteractionType();
    }

    @Override
    public void setExpressInteractionListener(ExpressAdListener listener) {
        adListener = listener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * The listener is called on every show, but the impression is reported only once.
     */
    protected void notifyShown() {
        if (adListener != null) {
            adListener.onAdShow();
        }
        // report imp event
        reportImpression();
    }

    /**
     * The listener gets the view while it is still attached; the view is then detached. If the
     * parent is not a ViewGroup, the cast fails and is only logged.
     */
    protected void notifyClosed() {
        if (adListener != null) {
            adListener.onAdClose(getExpressAdView());
        }
        try {
            View adView = getExpressAdView();
            ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(adView);
            }
        } catch (Exception exception) {
            AdLog.logException(exception);
        }
    }

    protected void notifyClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
        // 2 downloads the app, 9 opens a deep link and 6 opens a web page. Other values only
        // report the click, which is sent after the action.
        int interactionType = getAdInteractionType();
        // The type is read again on each click, so it follows adData as it is at click time.
        if (interactionType == 2) {
            // 下载App
            downloadApp();
        } else if (interactionType == 9) {
            // 打开DeepLink的逻辑
            openDeepLink();
        } else if (interactionType == 6) {
            // 打开webPage
            openWebPage();
        }

        // click event
        reportClickEvent();
    }

    /**
     * Cancels, releases and drops the downloader, so the next download click builds a new one.
     * Does nothing if no download was started.
     */
    protected void cancelDownload() {
        if (downloader != null) {
            downloader.cancel();
            downloader.unregister(context);
            downloader = null;
        }
    }

    /**
     * 上报展示事件
     */
    void reportImpression() {
        if (impressionReported) {
            return;
        }
        // The flag is set before sending, so a failed tracking request is not retried on a later
        // show.
        impressionReported = true;
        // A null URL array is accepted here because the tracker returns early on null.
        AdEventTracker.getInstance().track(context, adData.getShowReportUrls());
    }

    /**
     * 上报点击事件
     */
    void reportClickEvent() {
        // Clicks are not deduplicated; every click is reported.
        AdEventTracker.getInstance().track(context, adData.getClickReportUrls());
    }


    /**
     * 下载App. 触发条件是 interactionType = 2 且用户点击了
     */
    void downloadApp() {
        // Created on the first download click and reused until cancelDownload. The download gets
        // the application context.
        if (downloader == null) {
            downloader = new AppDownloader();
            downloader.setListener(new AbstractExpressDownloadBridge(this));
        }
        downloader.download(context.getApplicationContext(), adData);
    }

    /**
     * 打开 deepLink. 触发条件是 interactionType = 9 且用户点击了
     */
    void openDeepLink() {
        // Does nothing without a deep link. The landing URL is passed along with it.
        if (!adData.canOpenDeeplink()) {
            return;
        }
        DeepLinkOpener.open(context, adData.getDeeplinkUrl(), adData.getWebUrl());
    }

    /**
     * 打开 web link. 触发条件是 interactionType = 6 且用户点击了
     */
    void openWebPage() {
        // Without a web URL only the page is skipped; notifyClicked still reports the click.
        if (!adData.canOpenWebPage()) {
            return;
        }
        // The landing URL is passed under the "url" extra.
        Intent intent = new Intent(context, BxmWebActivity.class);
        intent.putExtra("url", adData.getWebUrl());
        context.startActivity(intent);
    }

    /**
     * Returns the first direct child that is a BxmEmptyView, or null. Nested children are not
     * searched.
     */
    BxmEmptyView findEmptyView(ViewGroup viewGroup) {
        BxmEmptyView bxmEmptyView = null;
        // Stops at the first match, so if there are two empty views the later one is never
        // returned.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof BxmEmptyView) {
                bxmEmptyView = (BxmEmptyView) childAt;
                break;
            }
        }
        return bxmEmptyView;
    }
}
