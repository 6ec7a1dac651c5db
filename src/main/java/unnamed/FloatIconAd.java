/*
 * Contract for a floating icon ad: the host sets an interaction listener and optionally a download
 * listener, calls render, and then gets onRenderSuccess with the view or onRenderFail.
 * onActivityClosed follows the closing of a page opened by a click.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Keep;

/**
 * 浮标广告
 */
@Keep
public interface FloatIconAd {

	@Keep
	public interface FloatIconInteractionListener {

		/***
		 * 展示回调
		 */
		void onAdShow();

		/**
		 * 广告被点击
		 */
		void onAdClicked();

		/**
		 * 添加广告View失败
		 */
		void onRenderFail();

		/**
		 * 添加广告View成功
		 *
		 * @param view 添加的View
		 */
		void onRenderSuccess(View view);

        /**
         * 落地页关闭回调
         */
        void onActivityClosed();
	}

	/**
	 * 根据广告类型返回广告交互操作
	 */
	int getAdInteractionType();

	/**
	 * 获取广告view
	 */
	View getFloatIconView();

	/* 
	 *设置浮标交互监听 
	 */
	void setFloatIconAdInteractionListener(FloatIconInteractionListener interactionListener);

	/**
	 * 开始渲染
	 */
	void render();

	/**
	 * 设置下载监听
	 */
	void setDownloadListener(DownloadListener downloadListener);
}
