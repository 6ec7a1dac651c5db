/*
 * Builds a single-image express ad whose layout depends on a template type read from the ad data.
 * The constructor creates the view and attaches click, close and monitor listeners built with this
 * ad. render() binds the text and loads the main image with a render callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bxm.sdk.ad.advance.BxmEmptyView;

/**
 * 模板广告
 */
public class ExpressTemplateAd extends AbstractBxmExpressAd {

    private AdSlot2 template;
    SingleImageExpressView expressView;
    /**
     * Copied from the ad data before initView runs, because both the view constructor and bindData
     * read it.
     */
    private int templateType;

    /**
     * 模板广告
     *
     * @param context  context
     * @param template 模板数据
     * @param adData   广告数据
     */
    public ExpressTemplateAd(Context context, AdSlot2 template, AdData adData) {
        super(context, adData);
        this.template = template;
        this.templateType = adData.getTemplateType();
        initView();
    }

    private void initView() {
        expressView = new SingleImageExpressView(context, template, templateType);
        // add click listener
        expressView.setOnClickListener(new ActionClickListener(this));
        expressView.getCloseButton().setOnClickListener(new CloseClickListener(this));

        BxmEmptyView emptyView = findEmptyView(expressView);
        if (emptyView == null) {
            emptyView = new BxmEmptyView(context, expressView);
            expressView.addView(emptyView);
        }

        emptyView.setViewMonitorListener(new EmptyViewListener(this));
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
        // 仅模板类型7、8设置该文本
        if (templateType == 7 || templateType == 8) {
            expressView.getTitleView().setText(adData.getDescription());
        }
        // The subtitle view takes the ad title for every template type. The title view, set only
        // for types 7 and 8, takes the description.
        expressView.getSubtitleView().setText(adData.getTitle());
        ImageLoader.getInstance()
                .setListener(new FeedRenderCallback(this))
                .load(context, adData.getImageUrl(), expressView.getImage());
    }
}
