/*
 * Builds a banner express ad. The constructor creates the view and wires its click, close and
 * visibility callbacks, and render() later fills in text and starts image loads. Content and close
 * taps go back to the base ad's notify methods, and the monitor view reports exposure and release.
 * Render success or failure is reported only when the main image load ends, through a bridge
 * listener; the round icon load has no such callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bxm.sdk.ad.advance.BxmEmptyView;

/**
 * 支持模板横幅广告
 */
public class ExpressBannerAd extends AbstractBxmExpressAd {

    private AdSlot2 template;
    NineExpressView expressView;

    /**
     * 模板广告
     *
     * @param context  context
     * @param template 模板数据
     * @param adData   广告数据
     */
    public ExpressBannerAd(Context context, AdSlot2 template, AdData adData) {
        super(context, adData);
        this.template = template;
        initView();
    }

    private void initView() {
        expressView = new NineExpressView(context, template);
        // add click listener
        expressView.setOnClickListener(new ExpressBannerContentClickListener(this));
        expressView.getCloseButton().setOnClickListener(new ExpressBannerCloseClickListener(this));

        // Reuses a monitor view the layout already holds and adds a new one only when none is
        // found.
        BxmEmptyView emptyView = findEmptyView(expressView);
        if (emptyView == null) {
            emptyView = new BxmEmptyView(context, expressView);
            expressView.addView(emptyView);
        }

        emptyView.setViewMonitorListener(new ExpressBannerEmptyViewListener(this));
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
        expressView.getAdButton().setText(adData.getButtonText());

        ImageRequestManager.with(context)
                .load(adData.getIconUrl())
                .apply(RequestOptionsFactory.transform(new CircleCropTransformation()))
                .into(expressView.getIconView());

        ImageLoader.getInstance()
                .setListener(new ExpressBannerRenderBridge(this))
                .load(context, adData.getImageUrl(), expressView.getImage());
    }
}
