/*
 * Builds a full-width, content-height ad card from one inflated layout that holds three image
 * slots, a close button, a title and a subtitle. It hands those child views to the caller through
 * getters, so the caller binds the ad data and click handlers. initSize must run before initViews,
 * because the layout params are built from the width and height it sets.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bianxianmao.sdk.R;

import java.util.Arrays;
import java.util.List;

/**
 * 8图：标题、副标题与3张图片
 */
class EightImageExpressView extends FrameLayout {
    /**
     * Holds a LayoutParams constant rather than a pixel count; initSize sets MATCH_PARENT here and
     * WRAP_CONTENT in height.
     */
    private int width = 0;
    private int height = 0;
    private ImageView closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private AdSlot2 adSlot;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;

    EightImageExpressView(@NonNull Context context, AdSlot2 adSlot) {
        super(context);
        this.adSlot = adSlot;
        initSize();
        initViews();
    }

    private void initSize() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void initViews() {
        // If this runs before initSize, both sizes are 0 and the frame gets zero-pixel layout
        // params.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Because a root is passed, inflate attaches the layout to this frame and returns this
        // frame, so each lookup below searches the inflated children.
        View contentView = inflater.inflate(R.layout.bxm_native_express_view_eight, this);
        image1 = contentView.findViewById(R.id.bxm_iv_express_ad1);
        image2 = contentView.findViewById(R.id.bxm_iv_express_ad2);
        image3 = contentView.findViewById(R.id.bxm_iv_express_ad3);
        closeButton = contentView.findViewById(R.id.bxm_iv_express_close);
        titleView = contentView.findViewById(R.id.bxm_tv_express_title);
        subtitleView = contentView.findViewById(R.id.bxm_tv_express_subtitle);
    }

    /**
     * Returns a fixed-size list in slot order 1, 2, 3; a slot whose id is absent from the layout
     * appears as null.
     */
    public List<ImageView> getImageViews() {
        return Arrays.asList(image1, image2, image3);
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
}
