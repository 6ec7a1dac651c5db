// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * Told of a banner's load result, exposure and clicks.
 */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
