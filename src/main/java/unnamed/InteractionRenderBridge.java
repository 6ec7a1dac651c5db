/*
 * Reports the interstitial's image load result to its interaction listener. If the listener's own
 * onRenderSuccess throws, the exception is logged and onRenderFail is called instead, so one load
 * can produce both calls.
 */
package unnamed;

/**
 * 渲染判定
 */
class InteractionRenderBridge implements ImageLoader.ImageLoadListener {

    final InteractionAdImpl owner;

    InteractionRenderBridge(InteractionAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess() {
        if (owner.interactionListener != null) {
            try {
                owner.interactionListener.onRenderSuccess();
            } catch (Exception e) {
                AdLog.logException(e);
                owner.interactionListener.onRenderFail();
            }
        }
    }

    @Override
    public void onLoadFail() {
        if (owner.interactionListener != null) {
            owner.interactionListener.onRenderFail();
        }
    }
}
