/*
 * Wraps one unified native ad data object as a FeedAdItem and exposes its text, image,
 * app-download, price and video fields and controls. Callers attach it to a container with
 * bindToView and may pass a listener to setEventListener. setEventListener wraps that listener in
 * a NativeEventForwarder, so the loader's callback hears exposure, click and error events before
 * the caller does. Getters with a null check return null or -1 when there is no ad data.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeAdWrapper implements FeedAdItem {
    /**
     * Package-private so NativeEventForwarder can reach the loader's notification methods.
     */
    NativeAdLoader loader;
    private NativeUnifiedADData nativeAd;

    public NativeAdWrapper(NativeUnifiedADData ad, NativeAdLoader loader) {
        this.nativeAd = ad;
        this.loader = loader;
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    @Override
    public void resume() {
        nativeAd.resume();
    }

    @Override
    public void registerViewForInteraction(@NonNull ViewGroup container,
            @NonNull List<View> clickableViews,
            AdViewRegistrar.AdViewClickListener listener) {
    }

    public NativeUnifiedADData getNativeAd() {
        return nativeAd;
    }

    public int getPatternType() {
        // Returns -1 when there is no ad data, the same value getEcpm uses.
        return nativeAd != null ? nativeAd.getAdPatternType() : -1;
    }

    public void bindToView(Activity activity,
            ViewGroup container,
            @Nullable ViewGroup.LayoutParams params,
            @NonNull List<View> clickableViews) {
        if (nativeAd != null) {
            // The container is cast to NativeAdContainer, so passing any other ViewGroup throws
            // ClassCastException.
            nativeAd.bindAdToView(activity, (NativeAdContainer) container, null,
                    clickableViews);
        }
    }

    public void setEventListener(NativeADEventListener listener) {
        if (nativeAd != null) {
            // The caller's listener is wrapped, so the loader is notified before it on every
            // event.
            nativeAd.setNativeAdEventListener(new NativeEventForwarder(this, listener));
        }
    }

    @Override
    public String getTitle() {
        return nativeAd != null ? nativeAd.getTitle() : null;
    }

    public String getDesc() {
        return nativeAd != null ? nativeAd.getDesc() : null;
    }

    public String getImgUrl() {
        return nativeAd != null ? nativeAd.getImgUrl() : null;
    }

    public String getIconUrl() {
        return nativeAd != null ? nativeAd.getIconUrl() : null;
    }

    public int getEcpm() {
        return nativeAd != null ? nativeAd.getECPM() : -1;
    }

    public List<String> getImgList() {
        return nativeAd != null ? nativeAd.getImgList() : null;
    }

    public boolean isAppAd() {
        return nativeAd.isAppAd();
    }

    public int getAppStatus() {
        return nativeAd.getAppStatus();
    }

    public int getProgress() {
        return nativeAd.getProgress();
    }

    public long getDownloadCount() {
        return nativeAd.getDownloadCount();
    }

    public int getAppScore() {
        return nativeAd.getAppScore();
    }

    public double getAppPrice() {
        return nativeAd.getAppPrice();
    }

    public void negativeFeedback() {
        nativeAd.negativeFeedback();
    }

    public boolean isSameAd(NativeAdWrapper other) {
        // False when this wrapper has no ad; other must not be null because its getNativeAd is
        // called. The comparison itself is done by the SDK's equalsAdData.
        return nativeAd != null && nativeAd.equalsAdData(other.getNativeAd());
    }

    public void startVideo() {
        nativeAd.startVideo();
    }

    public void pauseVideo() {
        nativeAd.pauseVideo();
    }

    public void resumeVideo() {
        nativeAd.resumeVideo();
    }

    public void stopVideo() {
        nativeAd.stopVideo();
    }

    public void setMute(boolean mute) {
        nativeAd.setVideoMute(mute);
    }

    public int getVideoDuration() {
        return nativeAd.getVideoDuration();
    }

    public int getVideoPosition() {
        return nativeAd.getVideoCurrentPosition();
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (nativeAd != null) {
            // Binds video playback to the given MediaView with the caller's options and listener;
            // nothing happens without ad data.
            nativeAd.bindMediaView(mediaView, option, listener);
        }
    }

    public int getPictureWidth() {
        return nativeAd.getPictureWidth();
    }

    public int getPictureHeight() {
        return nativeAd.getPictureHeight();
    }

    public String getEcpmLevel() {
        return nativeAd.getECPMLevel();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public List<String> getImageList() {
        return null;
    }

    @Override
    public int getImageMode() {
        return 0;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public String getSdkTag() {
        // Same tag as the other wrappers for this SDK, so callers can group ads by channel.
        return "gdt_channel";
    }
}
