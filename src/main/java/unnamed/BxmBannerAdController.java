/*
 * Builds a BxmBannerView around one ad and wires its close button, click handler and visibility
 * watcher to the host's interaction listener and to URL tracking. render loads the ad image
 * through ImageLoader and turns the result into a render success or failure. A click runs the
 * action its interaction type selects and then tracks the click URLs. The first show tracks the
 * show URLs. A lazily created AppDownloader forwards download events to the host and is cancelled
 * when the watcher releases the view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bxm.sdk.ad.activity.BxmWebActivity;
import com.bxm.sdk.ad.advance.BxmEmptyView;
import com.bxm.sdk.ad.advance.banner.BxmBannerView;

import java.io.File;

/**
 * Banner广告的控制器
 */
public class BxmBannerAdController implements BannerAd {

	/**
	 * Controls one banner ad. It builds the view, reports the first show and every click, and runs
	 * the click action that the ad's interaction type selects.
	 */
	private Context context;
	/**
	 * Supplies the image, the tracking URLs and the click action targets.
	 */
	private AdData adModel;
	private AdSlot2 adSlot;
	/**
	 * Package-visible and read when each event fires, so a listener set after construction still
	 * gets later callbacks.
	 */
	BannerAd.BannerInteractionListener interactionListener;
	DownloadListener downloadListener;
	BxmBannerView bannerView;

	private boolean shown = false; // 是否已经显示过
	private AppDownloader downloadHelper; // 下载帮助类

	/**
	 * 构造方法
	 *
	 * @param adModel 广告数据模型
	 */
	public BxmBannerAdController(Context context, AdData adModel, AdSlot2 adSlot) {
		this.context = context;
		this.adModel = adModel;
		this.adSlot = adSlot;
		// The view and all its listeners are created here, so getBannerAdView returns a view from
		// construction onward.
		initView();
	}

	private void initView() {
		bannerView = new BxmBannerView(context, adSlot);
		// 关闭逻辑
		bannerView.getIvClose().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClose();
			}
		});
		//点击事件监听
		bannerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BxmBannerAdController.this.onClick();
			}
		});
		//曝光逻辑
		BxmEmptyView emptyView = new BxmEmptyView(context, bannerView);
		// The empty view is added as a child so it can watch the banner. Its show callback drives
		// show reporting, and its release callback cancels any download.
		bannerView.addView(emptyView);
		//曝光回调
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

	/**
	 * 释放资源
	 */
	final void releaseDownload() {
		// Calling this again after the helper is cleared does nothing. A later click creates a new
		// helper.
		if (downloadHelper != null) {
			// cancel removes the download and stops the polling. unregister then drops the
			// completion receiver, which cancel leaves registered.
			downloadHelper.cancel();
			downloadHelper.unregister(context);
			downloadHelper = null;
		}
	}

	@Override
	public View getBannerAdView() {
		return bannerView;
	}

	/**
	 * Render success or failure depends only on whether the ad image loads into the banner's image
	 * view.
	 */
	@Override
	public void render() {
		//加载图片，便于监听渲染成功与失败
		ImageLoader.getInstance().setListener(new ImageLoader.ImageLoadListener() {

			@Override
			public void onLoadSuccess() {
				if (interactionListener != null) {
					// If the host's callback throws, the error is logged and turned into a render
					// failure so it does not escape the image loader callback.
					try{
						interactionListener.onRenderSuccess(bannerView);
					}catch (Exception e){
						AdLog.logException(e);
						interactionListener.onRenderFail();
					}
				}
			}

			@Override
			public void onLoadFail() {
				if (interactionListener != null) {
					// A failed image leaves the view built, but the host hears only onRenderFail.
					interactionListener.onRenderFail();
				}
			}
		}).load(context, adModel.getImageUrl(), bannerView.getIvBanner());
	}

	@Override
	public int getAdInteractionType() {
		// Returns 0 when there is no ad data. No click action matches 0, so the click is only
		// reported.
		return adModel != null ? adModel.getInteractionType() : 0;
	}

	@Override
	public void setBannerInteractionListener(BannerAd.BannerInteractionListener interactionListener) {
		this.interactionListener = interactionListener;
	}

	@Override
	public void setDownloadListener(DownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	/**
	 * 关闭事件
	 */
	final void onClose() {
		if (interactionListener != null) {
			// The host is told before the view is detached. No download is cancelled here.
			interactionListener.onAdClose();
		}
		try{
			// Any exception while detaching is logged and reported, not thrown into the close
			// button's click handler.
			ViewGroup parent = (ViewGroup) bannerView.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				parent.removeView(bannerView);
			}
		}catch (Exception e){
			AdLog.logException(e);
		}
	}

	/**
	 * 展示事件
	 */
	final void onShow() {
		if (interactionListener != null) {
			// The host hears every show, while the show URLs are tracked only once.
			interactionListener.onAdShow();
		}
		reportShow();
	}


	/**
	 * 点击事件
	 */
	final void onClick() {
		if (interactionListener != null) {
			// The host hears the click before the action runs, so a screen the action opens
			// appears after the callback.
			interactionListener.onAdClicked();
		}
		int interactionType = getAdInteractionType();
		// Any type other than 2, 9 or 6 only reports the click. The click is reported after the
		// action, on every click.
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
		// Show URLs are sent at most once per controller, even if the view is shown again.
		if (shown) return;
		// Set before tracking, so a later show never sends the URLs again.
		shown = true;
		AdEventTracker.getInstance().track(context, adModel.getShowReportUrls());
	}

	/**
	 * 上报点击数据
	 */
	private void reportClick() {
		// Sent on every click, unlike the show URLs.
		AdEventTracker.getInstance().track(context, adModel.getClickReportUrls());
	}

	/**
	 * 下载应用
	 */
	private void startDownload() {
		// One helper is reused across clicks, so the forwarding listener is set only once.
		// downloadListener is read when each callback fires, so a listener set later still
		// receives events.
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
		// Each download-type click enqueues a fresh download through the same helper.
		downloadHelper.download(context.getApplicationContext(), adModel);
	}

	/**
	 * 唤醒应用
	 */
	private void openDeeplink() {
		// Does nothing when the ad data says no deep link can be opened. The web URL is passed
		// along with the deep link.
		if (!adModel.canOpenDeeplink()) return;
		DeepLinkOpener.open(context, adModel.getDeeplinkUrl(), adModel.getWebUrl());
	}

	/**
	 * 打开网页
	 */
	private void openWebPage() {
		if (!adModel.canOpenWebPage()) return;
		// No close listener is registered here, unlike the button and float icon controllers, so
		// the banner is not told when this page closes.
		Intent intent = new Intent(context, BxmWebActivity.class);
		// The page address travels in the url extra.
		intent.putExtra("url", adModel.getWebUrl());
		context.startActivity(intent);
	}

}
