// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * A banner view. loadAD answers on the main looper: an empty code id answers onNoAD, any other
 * puts a TextView showing the code id in this view and answers onADReceive, then onADExposure;
 * a click on the TextView reports a click.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String codeId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String codeId, UnifiedBannerADListener listener) {
        super(activity);
        this.codeId = codeId;
        this.listener = listener;
    }

    /**
     * Ignored; the SDK rotates the banner at this interval.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        // Any non-empty id succeeds here; the SDK fetches over the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            TextView view = new TextView(getContext());
            view.setText(codeId);
            view.setOnClickListener(v -> listener.onADClicked());
            removeAllViews();
            addView(view);
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
    }
}
