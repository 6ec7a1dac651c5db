/*
 * Lays out a banner image at full width. Its pixel height is worked out once from the screen width
 * and the slot's express ratio, and FIT_XY stretches the image to exactly that box. A 20 dp close
 * button sits above the image at the top right with 6 dp margins. Both views are exposed through
 * getters.
 */
package com.bxm.sdk.ad.advance.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bianxianmao.sdk.R;

import unnamed.AdSlot2;
import unnamed.DimensionUtil;
import unnamed.ScreenUtils;

/**
 * Banner: the screen-wide image in the slot's express width:height ratio, with a close button at
 * the top right.
 */
public class BxmBannerView extends FrameLayout {

    private ImageView ivBanner;
    private ImageView ivClose;

    public BxmBannerView(Context context, AdSlot2 adSlot) {
        super(context);
        // For example a 1080 px wide screen and the default 640x320 slot give a 540 px high banner.
        int width = ScreenUtils.getScreenSize(context)[0];
        // Multiplying before dividing keeps integer precision. A 1080 px screen and the 600x150
        // slot give 1080 * 150 / 600 = 270. Dividing first would give 1080 * (150 / 600) = 0.
        int height = width * adSlot.getExpressHeight() / adSlot.getExpressWidth();

        ivBanner = new ImageView(context);
        ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        // The height is fixed in pixels from the screen width, even if the view ends up narrower
        // than the screen.
        addView(ivBanner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        ivClose = new ImageView(context);
        int closeSize = DimensionUtil.dip2px(context, 20.0F);
        LayoutParams closeParams = new LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.RIGHT);
        closeParams.topMargin = DimensionUtil.dip2px(context, 6.0F);
        closeParams.rightMargin = DimensionUtil.dip2px(context, 6.0F);
        ivClose.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivClose.setBackground(context.getResources().getDrawable(R.drawable.bxm_sdk_bg_circle));
        ivClose.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_bxm_close_white));
        addView(ivClose, closeParams);
    }

    public ImageView getIvBanner() {
        return ivBanner;
    }

    public ImageView getIvClose() {
        return ivClose;
    }
}
