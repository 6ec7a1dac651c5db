/*
 * One image whose width and height are both the slot's icon size used directly as pixels. FIT_XY
 * stretches the image to that square, so a non-square image is distorted.
 */
package com.bxm.sdk.ad.advance.floaticon;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.AdSlot2;

/**
 * Float icon ad: one square image, the slot's icon size in pixels on each side.
 */
public class BxmIconView extends FrameLayout {

    private ImageView adImageView;

    public BxmIconView(Context context, AdSlot2 adSlot) {
        super(context);
        int iconSize = adSlot.getIconSize();
        adImageView = new ImageView(context);
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(adImageView, new LayoutParams(iconSize, iconSize));
    }

    public ImageView getAdImageView() {
        return adImageView;
    }
}
