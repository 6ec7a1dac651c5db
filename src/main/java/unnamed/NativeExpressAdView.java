/*
 * Wraps one ad's data in an ExpressBannerView. Construction builds the view, wires clicks on the
 * card and its close button, and attaches a BxmEmptyView that reports show and release events back
 * here. render then fills the title and subtitle and starts loading the image. The image loader's
 * outcome reaches the ad listener as a render success or failure through ExpressRenderCallback,
 * which reads the package-visible expressView field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bxm.sdk.ad.advance.BxmEmptyView;

public class NativeExpressAdView extends AbstractBxmExpressAd {
    ExpressBannerView expressView;
    private AdSlot2 adSlot;

    public NativeExpressAdView(Context context, AdSlot2 adSlot, AdData adData) {
        super(context, adData);
        this.adSlot = adSlot;
        initView();
    }

    private void initView() {
        expressView = new ExpressBannerView(context, adSlot, adData.getTemplateType());
        expressView.setOnClickListener(new ExpressActionClickListener(this));
        expressView.getCloseButton().setOnClickListener(new ExpressCloseClickListener(this));
        // An existing BxmEmptyView in the card is reused, so only one monitor is attached; a new
        // one is added only when none is found.
        BxmEmptyView emptyView = findEmptyView(expressView);
        if (emptyView == null) {
            emptyView = new BxmEmptyView(context, expressView);
            expressView.addView(emptyView);
        }
        emptyView.setViewMonitorListener(new ExpressEmptyViewListener(this));
    }

    @Override
    public View getExpressAdView() {
        return expressView;
    }

    @Override
    public void render() {
        bindData();
    }

    private void bindData() {
        expressView.getTitleView().setText(adData.getTitle());
        expressView.getSubtitleView().setText(adData.getDescription());
        // The listener is set on the shared ImageLoader just before this load, which routes this
        // image's result to this ad's render callback.
        ImageLoader.getInstance().setListener(new ExpressRenderCallback(this)).load(context, adData.getImageUrl(), expressView.getImage());
    }

}
