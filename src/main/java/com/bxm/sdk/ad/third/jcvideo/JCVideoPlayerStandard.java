/*
 * Lays a full-size, center-cropped thumbnail over the base player and uses it as the start button.
 * A tap calls startVideo, and the base player's started hook hides the thumbnail. Callers load the
 * picture through getThumbImageView.
 */
package com.bxm.sdk.ad.third.jcvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The player for feeds and templates: a thumbnail covers the video until playback starts, and a
 * tap on it starts playback.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    private ImageView thumbImageView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        // Added after any children that exist by now, so it is drawn above them, and MATCH_PARENT
        // makes the whole view the tap target.
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    @Override
    protected void onPlaybackStarted() {
        // GONE rather than INVISIBLE, so it no longer takes layout space or taps; nothing here
        // shows it again.
        thumbImageView.setVisibility(View.GONE);
    }
}
