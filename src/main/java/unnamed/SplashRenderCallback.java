/*
 * Turns the image load outcome of a splash ad into a render result for the caller's
 * RenderResultCallback.
 */
package unnamed;

class SplashRenderCallback implements ImageLoader.ImageLoadListener {
    final SplashAdImpl owner;
    final RenderResultCallback callback;

    SplashRenderCallback(SplashAdImpl ad, RenderResultCallback callback) {
        owner = ad;
        this.callback = callback;
    }

    @Override
    public void onLoadSuccess() {
        // If the success callback itself throws, the exception is logged and the same callback
        // then gets onRenderFail, so it may see a success call followed by a failure.
        try {
            callback.onRenderSuccess();
        } catch (Exception e) {
            AdLog.logException(e);
            callback.onRenderFail();
        }
    }

    @Override
    public void onLoadFail() {
        callback.onRenderFail();
    }
}
