package unnamed;

/**
 * Reports the image result together with the video view. With no listener set, the result is
 * dropped.
 */
class ExpressVideoRenderBridge implements ImageLoader.ImageLoadListener {

    final ExpressVideoAd owner;

    ExpressVideoRenderBridge(ExpressVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onRenderSuccess() {
        if (owner.adListener != null) {
            owner.adListener.onRenderSuccess(owner.videoView);
        }
    }

    @Override
    public void onRenderFail() {
        if (owner.adListener != null) {
            owner.adListener.onRenderFail(owner.videoView);
        }
    }
}
