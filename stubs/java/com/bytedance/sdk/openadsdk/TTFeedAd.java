// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A feed ad whose view is a TextView showing the code id; title and description are the code id
 * too, other data is empty. Registering for interaction reports the show; a click on the view
 * then reports a click.
 */
public class TTFeedAd implements TTNativeAd {
    private final String codeId;
    private final TextView view;
    private TTNativeAd.AdInteractionListener listener;

    TTFeedAd(Context context, String codeId) {
        this.codeId = codeId;
        view = new TextView(context);
        view.setText(codeId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, this);
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public String getTitle() {
        return codeId;
    }

    public String getDescription() {
        return codeId;
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public TTImage getVideoCoverImage() {
        return null;
    }

    public int getAppScore() {
        return 0;
    }

    public int getAppCommentNum() {
        return 0;
    }

    public int getAppSize() {
        return 0;
    }

    /**
     * Always 2: not a download ad.
     */
    public int getInteractionType() {
        return 2;
    }

    /**
     * Always 3: one large image.
     */
    public int getImageMode() {
        return 3;
    }

    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return null;
    }

    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
        return null;
    }

    public DownloadStatusController getDownloadStatusController() {
        return null;
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void registerViewForInteraction(ViewGroup container, View clickView,
            TTNativeAd.AdInteractionListener listener) {
        register(listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {
        register(listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, TTNativeAd.AdInteractionListener listener) {
        register(listener);
    }

    // Every overload keeps the listener and reports the show; only the ad's own view is clickable
    private void register(TTNativeAd.AdInteractionListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }

    /**
     * Told of video playback. The stand-in plays no video.
     */
    public interface VideoAdListener {
    }
}
