// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.ads.cfg;

/**
 * Whether an app download asks the user first. The stand-in downloads nothing.
 */
public enum DownAPPConfirmPolicy {
    /**
     * The SDK also has a Default constant.
     */
    NOConfirm
}
