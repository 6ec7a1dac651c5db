// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

/**
 * An interstitial. loadAD answers on the main looper: an empty code id answers onNoAD, any other
 * onADReceive. show reports the exposure; the stand-in shows nothing.
 */
public class UnifiedInterstitialAD {
    private final String codeId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String codeId, UnifiedInterstitialADListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            listener.onADReceive();
        });
    }

    public void show() {
        // Only reports exposure here, at once; the SDK displays the ad itself.
        listener.onADExposure();
    }

    public void destroy() {
    }
}
