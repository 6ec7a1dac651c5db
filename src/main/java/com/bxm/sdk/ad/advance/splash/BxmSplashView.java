/*
 * A full-screen splash with three layers in the order they are added. At the bottom is a frame for
 * the video player. Above it is an image that fills the same area with centre crop. On top is the
 * skip label at the top right. Callers reach each layer through the getters.
 */
package com.bxm.sdk.ad.advance.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DimensionUtil;

/**
 * Full-screen splash: a frame for the video player, the image above it, and the skip text at the
 * top right.
 */
public class BxmSplashView extends FrameLayout {

    private FrameLayout videoFl;
    private ImageView imageView;
    private TextView textView;

    public BxmSplashView(Context context) {
        super(context);
        // The splash sets its own params to fill the parent, so adding it to a container without
        // params still fills that container.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        videoFl = new FrameLayout(context);
        addView(videoFl, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added last, so the skip text is drawn above the image and the video.
        textView = new TextView(context);
        textView.setText("跳过");
        textView.setTextColor(Color.WHITE);
        // Black at alpha 0x66, about 40%, so the label stays readable over the image.
        textView.setBackgroundColor(0x66000000);
        int padding = DimensionUtil.dip2px(context, 6.0F);
        // Horizontal padding is twice the vertical: 12 dp at the sides and 6 dp at top and bottom.
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        textParams.topMargin = DimensionUtil.dip2px(context, 16.0F);
        textParams.rightMargin = DimensionUtil.dip2px(context, 16.0F);
        addView(textView, textParams);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public FrameLayout getVideoFl() {
        return videoFl;
    }

    public TextView getTextView() {
        return textView;
    }
}
