/*
 * Turns the result of the banner's main image load into render success or failure on the ad
 * listener, passing the banner view. Nothing happens while that listener is null.
 */
package unnamed;

class ExpressBannerRenderBridge implements ImageLoader.ImageLoadListener {

    final ExpressBannerAd owner;

    ExpressBannerRenderBridge(ExpressBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess() {
        if (owner.adListener != null) {
            owner.adListener.onRenderSuccess(owner.expressView);
        }
    }

    @Override
    public void onLoadFail() {
        if (owner.adListener != null) {
            owner.adListener.onRenderFail(owner.expressView);
        }
    }
}
