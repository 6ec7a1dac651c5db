// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * An express ad whose view is a TextView showing the code id. render answers render success and
 * then the show (interaction ads show on showInteractionExpressAd instead); a click on the view
 * reports a click. Dislike and download listeners are kept by nobody.
 */
public class TTNativeExpressAd {
    private final TextView view;
    private final boolean shownOnCall;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, String codeId, boolean shownOnCall) {
        this.shownOnCall = shownOnCall;
        view = new TextView(context);
        view.setText(codeId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Always 2: not a download ad.
     */
    public int getInteractionType() {
        return 2;
    }

    /**
     * Takes an AdInteractionListener too, which extends ExpressAdInteractionListener.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            if (!shownOnCall) {
                listener.onAdShow(view, getInteractionType());
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        listener.onAdShow(view, getInteractionType());
    }

    public void destroy() {
    }

    /**
     * Told of render results, shows and clicks.
     */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * The interaction ad's listener: also told when the ad is closed (the stand-in never closes).
     */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
