/*
 * Inflates one of three single-image layouts into a full-width, content-height frame, picking the
 * layout from the type passed in. It exposes the image, close button, subtitle and, for two of the
 * types, a title. initSize runs before initViews because setLayoutParams reads the size it sets.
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

/**
 * 5，6，7图，按类型选择布局。
 */
class SingleImageExpressView extends FrameLayout {
    /**
     * The template type selects both the layout and whether a title view is looked up.
     */
    private final int type;
    private int width = 0;
    private int height = 0;
    private ImageView closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private AdSlot2 adSlot;
    private ImageView image;

    SingleImageExpressView(@NonNull Context context, AdSlot2 adSlot, int type) {
        super(context);
        this.adSlot = adSlot;
        this.type = type;
        initSize();
        initViews();
    }

    private void initSize() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // The layout is attached to this frame, so contentView is the frame and the lookups search
        // its new children.
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        image = contentView.findViewById(R.id.bxm_iv_express_ad);
        closeButton = contentView.findViewById(R.id.bxm_iv_express_close);
        subtitleView = contentView.findViewById(R.id.bxm_tv_express_subtitle);
        // Only types 7 and 8 look up a title; for any other type, for example 5, titleView stays
        // null and getTitleView returns null, so callers must check it.
        if (type == 7 || type == 8) {
            titleView = contentView.findViewById(R.id.bxm_tv_express_title);
        }
    }

    /**
     * Maps type 7 to layout five and type 8 to layout six; every other value, such as 5 or an
     * unexpected 42, gets layout seven.
     */
    private int getLayoutId() {
        if (type == 7)
            return R.layout.bxm_native_express_view_five;
        else if (type == 8)
            return R.layout.bxm_native_express_view_six;
        else
            return R.layout.bxm_native_express_view_seven;
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    /**
     * Returns null unless the type was 7 or 8.
     */
    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }
}
