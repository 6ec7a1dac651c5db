// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

/**
 * An express ad view holding a TextView that shows the code id. render answers render success,
 * then the exposure; a click on the TextView reports a click. All go to the loader's listener.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressADListener listener;

    NativeExpressADView(Context context, String codeId, NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView view = new TextView(context);
        view.setText(codeId);
        view.setOnClickListener(v -> listener.onADClicked(this));
        addView(view);
    }

    /**
     * Pattern type 1: an image ad, no video.
     */
    public AdData getBoundData() {
        return () -> 1;
    }

    public void setAdSize(ADSize size) {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
        // Always succeeds, and exposure follows at once; the SDK can fail rendering and reports
        // exposure when the view is shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
    }
}
