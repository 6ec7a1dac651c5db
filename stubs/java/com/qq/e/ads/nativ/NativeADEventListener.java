// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/**
 * Told of a bound native ad's exposure, clicks, errors and app status.
 */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
