package unnamed;

/**
 * Turns the image load result into the owner's render result. Nothing is reported while
 * owner.adListener is null.
 */
class ExpressRenderCallback implements ImageLoader.ImageLoadListener {
    final NativeExpressAdView owner;

    ExpressRenderCallback(NativeExpressAdView ad) {
        owner = ad;
    }

    @Override
    public void onLoadSuccess() {
        if (owner.adListener != null)
            owner.adListener.onRenderSuccess(owner.expressView);
    }

    @Override
    public void onLoadFail() {
        if (owner.adListener != null)
            owner.adListener.onRenderFail(owner.expressView);
    }
}
