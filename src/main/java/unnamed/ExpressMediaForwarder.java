/*
 * Relays video events from a native express ad view to whatever media listener the wrapper holds
 * when each event arrives. It reads wrapper.mediaListener on every call rather than keeping its
 * own copy, so a listener set through setMediaListener after construction still receives later
 * events. Events that arrive before then are dropped. The wrapper installs this forwarder only for
 * ads whose pattern type is 2.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

class ExpressMediaForwarder implements NativeExpressMediaListener {
    final GdtExpressAdWrapper wrapper;

    ExpressMediaForwarder(GdtExpressAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        // A null listener means no one has asked for video events yet; the event is dropped, not
        // queued.
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoInit(nativeExpressADView);
        }
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoLoading(nativeExpressADView);
        }
    }

    /**
     * Caching is not forwarded, so the wrapper's listener never receives onVideoCached.
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoReady(nativeExpressADView, l);
        }
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoStart(nativeExpressADView);
        }
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoPause(nativeExpressADView);
        }
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoComplete(nativeExpressADView);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // Video errors are only forwarded; nothing here reports them or retries, unlike load
        // failures in the loaders.
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoError(nativeExpressADView, adError);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoPageOpen(nativeExpressADView);
        }
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        if (wrapper.mediaListener != null) {
            wrapper.mediaListener.onVideoPageClose(nativeExpressADView);
        }
    }
}
