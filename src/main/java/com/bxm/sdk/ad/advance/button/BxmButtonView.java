/*
 * One image that fills the view, scaled by FIT_CENTER to fit inside it with its aspect ratio kept
 * and centred, so empty bands can remain at the sides.
 */
package com.bxm.sdk.ad.advance.button;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Button ad: one image filling the view.
 */
public class BxmButtonView extends FrameLayout {

    private ImageView ivButton;

    public BxmButtonView(Context context) {
        super(context);
        ivButton = new ImageView(context);
        ivButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ivButton, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getIvButton() {
        return ivButton;
    }
}
