/*
 * Adapts one TTFeedAd to BaseNativeAd. Content getters read the SDK ad directly. The
 * registerAdInteraction overloads pass the caller's listener through a forwarder that first
 * notifies the FeedAdLoader in adLoader. Several BaseNativeAd members return null or 0 instead of
 * reading the ad: the video view, image list, ad text, icon and privacy link. Show and click
 * tracking is set up only through registerAdInteraction.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;
import java.util.Map;

/**
 * 原生广告的包装类。
 * <p>
 * 提供{@link TTFeedAd}自身的方法的透传，同时将展示与点击通知给加载器。
 * </p>
 */
public class FeedAdWrapper extends BaseNativeAd {
    private TTFeedAd feedAd;
    /**
     * Package-visible so that the three forwarders can reach notifyShown and notifyClicked.
     */
    FeedAdLoader adLoader;

    public FeedAdWrapper(TTFeedAd feedAd, FeedAdLoader adLoader) {
        this.feedAd = feedAd;
        this.adLoader = adLoader;
    }

    @Override
    public View getAdView() {
        return feedAd.getAdView();
    }

    @Override
    public View getVideoView() {
        return null;
    }

    @Override
    public List<String> getImageList() {
        // Returns null, not an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public String getAdText() {
        return null;
    }

    public TTImage getVideoCover() {
        return feedAd.getVideoCoverImage();
    }

    public Bitmap getAdLogo() {
        return feedAd.getAdLogo();
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public String getDescription() {
        return feedAd.getDescription();
    }

    @Override
    public String getIcon() {
        // Returns null; the SDK ad's icon is not passed through here.
        return null;
    }

    public String getButtonText() {
        return feedAd.getButtonText();
    }

    public int getAppScore() {
        return feedAd.getAppScore();
    }

    public int getAppCommentNum() {
        return feedAd.getAppCommentNum();
    }

    public int getAppSize() {
        return feedAd.getAppSize();
    }

    @Override
    public int getAdType() {
        // Always 0 for any feed ad; getImageMode and getInteractionType return the SDK's own
        // values.
        return 0;
    }

    public String getSource() {
        return feedAd.getSource();
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    public int getInteractionType() {
        return feedAd.getInteractionType();
    }

    @Override
    public int getImageMode() {
        return feedAd.getImageMode();
    }

    public List<FilterWord> getFilterWords() {
        return feedAd.getFilterWords();
    }

    /**
     * Both overloads return the SDK's dislike object directly, and no dislike event reaches the
     * loader from this class.
     */
    public TTAdDislike getDislikeDialog(Activity activity) {
        return feedAd.getDislikeDialog(activity);
    }

    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialogAbstract) {
        return feedAd.getDislikeDialog(dialogAbstract);
    }

    public DownloadStatusController getDownloadStatusController() {
        return feedAd.getDownloadStatusController();
    }

    public void setVideoAdListener(TTFeedAd.VideoAdListener videoAdListener) {
        feedAd.setVideoAdListener(videoAdListener);
    }

    @Override
    public void destroy() {

    }

    /**
     * The arguments are not passed to the SDK, so show and click events reach the loader only
     * through registerAdInteraction.
     */
    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, AdViewRegistrar.AdViewClickListener listener) {

    }

    /**
     * Each overload uses a matching forwarder, and in all three the loader is notified before the
     * caller's listener. The listener must not be null, because the forwarder calls it on every
     * event.
     */
    public void registerAdInteraction(@NonNull ViewGroup container, @NonNull View containerView, TTNativeAd.AdInteractionListener listener) {
        feedAd.registerViewForInteraction(container, containerView, new FeedInteractionForwarder(this, listener));
    }

    /**
     * creativeViews may be null, as annotated. Creative clicks reach the listener as plain
     * onAdClicked calls.
     */
    public void registerAdInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, new FeedListInteractionForwarder(this, listener));
    }

    /**
     * dislikeView may be null and is handed to the SDK along with the other views.
     */
    public void registerAdInteraction(@NonNull ViewGroup container, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, @Nullable View dislikeView, TTNativeAd.AdInteractionListener listener) {
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, dislikeView, new FeedAnchoredInteractionForwarder(this, listener));
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        feedAd.setDownloadListener(downloadListener);
    }

    /**
     * Sets the Activity the SDK is given for app downloads from this ad.
     */
    public void setActivityForDownloadApp(@NonNull Activity activity) {
        feedAd.setActivityForDownloadApp(activity);
    }

    @Override
    public void resume() {

    }

    @Override
    public String getSdkTag() {
        return "csj_channel";
    }

    public Map<String, Object> getMediaExtraInfo() {
        return feedAd.getMediaExtraInfo();
    }

}
