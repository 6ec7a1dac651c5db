/*
 * When the user picks a dislike option, empties the banner container and notifies the controller.
 * Cancel and refuse do nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final BannerAdLoader loader;

    BannerDislikeListener(BannerAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSelected(int i, String s) {
        loader.container.removeAllViews();
        loader.listener.onDislikeCallback();
    }

    @Override
    public void onCancel() {}

    @Override
    public void onRefuse() {}
}
