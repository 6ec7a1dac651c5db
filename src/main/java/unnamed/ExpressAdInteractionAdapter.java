/*
 * Relays the render and interaction events of one TTNativeExpressAd to the NativeExpressAdLoader
 * held by its ExpressAdWrapper. ExpressAdWrapper.doRender installs this adapter before it calls
 * render.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressAdInteractionAdapter implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ExpressAdWrapper owner;
    ExpressAdInteractionAdapter(ExpressAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        owner.callback.onAdClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        owner.callback.onAdShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The SDK's message and code are dropped; the loader receives only the view that failed.
        owner.callback.onRenderFail(view);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        owner.callback.onRenderSuccess(view, width, height);
    }
}
