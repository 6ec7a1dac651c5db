/*
 * Turns the result of the thumbnail or main image load into render success or failure on the ad
 * listener, passing the video view. Nothing happens while that listener is null.
 */
package unnamed;

class ExpressVideoRenderBridge implements ImageLoader.ImageLoadListener {

    final ExpressVideoAd owner;

    ExpressVideoRenderBridge(ExpressVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess() {
        if (owner.adListener != null) {
            owner.adListener.onRenderSuccess(owner.videoView);
        }
    }

    @Override
    public void onLoadFail() {
        if (owner.adListener != null) {
            owner.adListener.onRenderFail(owner.videoView);
        }
    }
}
