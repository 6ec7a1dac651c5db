/*
 * Inflates one of two banner layouts into a full-width frame with a fixed 120 dp height, choosing
 * the layout by the template type passed in. It exposes the image, close button, title and
 * subtitle views for the caller to fill. The height is computed in initSize before initViews runs,
 * because setLayoutParams reads it.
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

class ExpressBannerView extends FrameLayout {
    private int width = 0;
    private int height = 0;
    private ImageView image;
    private ImageView closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private AdSlot2 adSlot;
    private final int type;

    ExpressBannerView(@NonNull Context context, AdSlot2 adSlot, int type) {
        super(context);
        this.adSlot = adSlot;
        this.type = type;
        initSize();
        initViews();
    }

    private void initSize() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        // dip2px converts the 120 dp height to pixels for the current screen density, so the
        // frame's pixel height differs between devices.
        height = DimensionUtil.dip2px(getContext(), 120.0F);
    }

    private void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Only type 3 selects the third layout; every other value, including unexpected ones,
        // falls back to the fourth.
        View contentView = inflater.inflate(type == 3 ? R.layout.bxm_native_express_view_three : R.layout.bxm_native_express_view_four, this);
        image = contentView.findViewById(R.id.bxm_iv_express_ad);
        closeButton = contentView.findViewById(R.id.bxm_iv_express_close);
        titleView = contentView.findViewById(R.id.bxm_tv_express_title);
        subtitleView = contentView.findViewById(R.id.bxm_tv_express_subtitle);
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

    public TextView getSubtitleView() {
        return subtitleView;
    }

}
