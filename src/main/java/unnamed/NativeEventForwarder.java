/*
 * Sits between a native ad's SDK events and the caller's listener. Each event goes first to the
 * owning loader through the wrapper and then to the delegate. Errors are also logged with their
 * code and message before both are told.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

class NativeEventForwarder implements NativeADEventListener {
    final NativeAdWrapper wrapper;
    final NativeADEventListener delegate;

    NativeEventForwarder(NativeAdWrapper wrapper, NativeADEventListener delegate) {
        this.wrapper = wrapper;
        this.delegate = delegate;
    }

    @Override
    public void onADExposed() {
        wrapper.loader.onExposed();
        delegate.onADExposed();
    }

    @Override
    public void onADClicked() {
        wrapper.loader.onClicked();
        delegate.onADClicked();
    }

    @Override
    public void onADError(AdError error) {
        AdLog.log(error.getErrorCode() + error.getErrorMsg());
        wrapper.loader.onFailed();
        delegate.onADError(error);
    }

    @Override
    public void onADStatusChanged() {
        wrapper.loader.onStatusChanged();
        delegate.onADStatusChanged();
    }
}
