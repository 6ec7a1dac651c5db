/*
 * Inflates one of two video ad layouts into a full-width, content-height frame and exposes the
 * player, cover image, close button, title and subtitle for the caller to fill.
 * getVisibilityPercent measures how much of the frame is on screen from its global visible
 * rectangle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bianxianmao.sdk.R;
import com.bxm.sdk.ad.third.jcvideo.JCVideoPlayerStandard;

class VideoExpressView extends FrameLayout {
    private final int layoutType;
    private int width = 0;
    private int height = 0;
    private JCVideoPlayerStandard videoPlayer;
    private ImageView adImage;
    private ImageView closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private AdSlot2 adSlot;

    /**
     * Package-visible settings that start with autoplay on and mode 0.
     */
    boolean autoPlay = true;
    int mode = 0;

    VideoExpressView(@NonNull Context context, AdSlot2 adSlot, int layoutType) {
        super(context);
        this.adSlot = adSlot;
        this.layoutType = layoutType;
        initSize();
        initViews();
    }

    private void initSize() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // layoutType 1 picks the first layout; every other value picks the second.
        int resId = layoutType == 1 ? R.layout.bxm_native_express_view_one : R.layout.bxm_native_express_view_two;
        View contentView = inflater.inflate(resId, this);
        videoPlayer = contentView.findViewById(R.id.bxm_video_player);
        adImage = contentView.findViewById(R.id.bxm_iv_express_ad);
        closeButton = contentView.findViewById(R.id.bxm_iv_express_close);
        titleView = contentView.findViewById(R.id.bxm_tv_express_title);
        subtitleView = contentView.findViewById(R.id.bxm_tv_express_subtitle);
    }

    public JCVideoPlayerStandard getVideoPlayer() {
        return videoPlayer;
    }

    public ImageView getAdImage() {
        return adImage;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public int getVisibilityPercent() {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        // Only a visible rectangle whose top is below y 0 and whose left edge is inside the screen
        // width is measured; anything else, including a rectangle starting exactly at y 0, returns
        // -1.
        if (rect.top > 0 && rect.left < screenWidth) {
            int shownArea = rect.width() * rect.height();
            int allArea = getWidth() * getHeight();
            // The visible share is truncated to a whole percent: 1080 by 400 shown of a 1080 by
            // 600 view gives 432000 / 648000 = 0.666, times 100 is 66.6, returned as 66.
            return (int) (shownArea / (double) allArea * 100);
        }
        return -1;
    }
}
