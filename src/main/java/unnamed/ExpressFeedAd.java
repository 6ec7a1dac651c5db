/*
 * Builds a feed express ad with several image slots. The constructor creates the view and wires
 * click, close and visibility callbacks, and render() binds the text and images. Clicks and closes
 * go to the base ad's notify methods, and the monitor view reports exposure and release. Unlike
 * the banner, render success is reported right after the image loads are started, without waiting
 * for them, and this class reports no render failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bxm.sdk.ad.advance.BxmEmptyView;

import java.util.List;

/**
 * 信息流广告
 */
public class ExpressFeedAd extends AbstractBxmExpressAd {

    private AdSlot2 template;
    private EightImageExpressView expressView;

    /**
     * 模板广告
     *
     * @param context  context
     * @param template 模板数据
     * @param adData   广告数据
     */
    public ExpressFeedAd(Context context, AdSlot2 template, AdData adData) {
        super(context, adData);
        this.template = template;
        initView();
    }

    private void initView() {
        expressView = new EightImageExpressView(context, template);
        // add click listener
        expressView.setOnClickListener(new ExpressFeedContentClickListener(this));
        expressView.getCloseButton().setOnClickListener(new ExpressFeedCloseClickListener(this));

        BxmEmptyView emptyView = findEmptyView(expressView);
        if (emptyView == null) {
            emptyView = new BxmEmptyView(context, expressView);
            expressView.addView(emptyView);
        }

        emptyView.setViewMonitorListener(new ExpressFeedEmptyViewListener(this));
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
        // An empty or null title hides the title view, and a non-empty one makes it visible.
        expressView.getTitleView().setVisibility(TextUtils.isEmpty(adData.getTitle()) ? View.GONE : View.VISIBLE);
        expressView.getSubtitleView().setText(adData.getDescription());

        List<ImageView> imageViews = expressView.getImageViews();
        // Slot i takes the URL at index i. A slot whose URL is empty or null is hidden. A slot
        // that gets an image load keeps whatever visibility it already had.
        for (int i = 0; i < imageViews.size(); ++i) {
            ImageView imageView = imageViews.get(i);
            String url = adData.getImageUrlAt(i);
            if (TextUtils.isEmpty(url)) {
                imageView.setVisibility(View.GONE);
            } else {
                loadImage(imageView, url);
            }
        }

        if (adListener != null) {
            adListener.onRenderSuccess(expressView);
        }
    }

    private void loadImage(ImageView imageView, String url) {
        ImageLoader.getInstance().load(context, url, imageView);
    }
}
