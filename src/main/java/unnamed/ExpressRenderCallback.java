package unnamed;

/**
 * Turns the image load result into the owner's render result. Nothing is reported while
 * owner.callback is null.
 */
class ExpressRenderCallback implements ImageLoader.ImageLoadListener {
    final NativeExpressAdView owner;

    ExpressRenderCallback(NativeExpressAdView ad) {
        owner = ad;
    }

    @Override
    public void onLoadSuccess() {
        if (owner.callback != null)
            owner.callback.onRenderSuccess(owner.expressView);
    }

    @Override
    public void onLoadFail() {
        if (owner.callback != null)
            owner.callback.onRenderFail(owner.expressView);
    }
}
