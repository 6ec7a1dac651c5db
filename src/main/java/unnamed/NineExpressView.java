/*
 * Inflates a single layout into a full-width, content-height frame holding a main image, an icon,
 * a title, a subtitle, an ad button and a close button. It exposes each child through a getter so
 * the caller can bind ad data and click handlers. initSize runs before initViews because the
 * layout params are built from the size it sets.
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
 * 9图
 */
class NineExpressView extends FrameLayout {
    /**
     * Holds a LayoutParams constant, not pixels: MATCH_PARENT here and WRAP_CONTENT in height
     * after initSize.
     */
    private int width = 0;
    private int height = 0;
    private ImageView closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private AdSlot2 adSlot;
    private ImageView image;
    private TextView adButton;

    NineExpressView(@NonNull Context context, AdSlot2 adSlot) {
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
        // If initSize has not run, both sizes are 0 and the frame gets zero-pixel layout params.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this frame as root attaches the layout and returns the frame itself, so the
        // lookups below search its new children.
        View contentView = inflater.inflate(R.layout.bxm_native_express_view_nine, this);
        image = contentView.findViewById(R.id.bxm_iv_express_ad);
        closeButton = contentView.findViewById(R.id.bxm_iv_express_close);
        titleView = contentView.findViewById(R.id.bxm_tv_express_title);
        iconView = contentView.findViewById(R.id.bxm_iv_express_icon);
        subtitleView = contentView.findViewById(R.id.bxm_tv_express_subtitle);
        // Any id missing from this layout leaves its field, and the matching getter's result,
        // null.
        adButton = contentView.findViewById(R.id.bxm_tv_ad_btn);
    }


    public ImageView getImage() {
        return image;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getIconView() {
        return iconView;
    }


    public TextView getSubtitleView() {
        return subtitleView;
    }

    public TextView getAdButton() {
        return adButton;
    }
}
