/*
 * Contract for a button ad: the host sets an interaction listener and optionally a download
 * listener, calls render, and gets either onRenderSuccess with the view or onRenderFail.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Keep;

/**
 * Button广告
 */
@Keep
public interface ButtonAd {

	@Keep
	public interface ButtonInteractionListener {

		/**
		 * 广告展示回调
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
		 */
		void onRenderSuccess(View view);

        /**
         * Fired after a web page opened by a click on this ad is closed.
         */
        void onActivityClosed();
	}

	/**
	 * 根据广告类型返回广告交互操作
	 */
	int getAdInteractionType();

	/**
	 * 获取广告View
	 */
	View getButtonView();

	/**
	 * 设置广告交互监听
	 */
	void setButtonInteractionListener(ButtonInteractionListener interactionListener);

	/**
	 * 开始渲染
	 */
	void render();

	/**
	 * 下载监听设置
	 */
	void setDownloadListener(DownloadListener downloadListener);
}
