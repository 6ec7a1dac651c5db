/*
 * Reports the float icon image load result to the controller's interaction listener, passing the
 * icon view on success. If that onRenderSuccess call throws, the exception is logged and
 * onRenderFail follows, so one load can produce both calls.
 */
package unnamed;

/**
 * 渲染结果回调
 */
class RenderResultBridge implements ImageLoader.ImageLoadListener {

    final FloatIconAdController owner;

    RenderResultBridge(FloatIconAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess() {
        if (owner.interactionListener != null) {
            try {
                owner.interactionListener.onRenderSuccess(owner.iconView);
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
