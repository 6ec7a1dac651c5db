// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

/**
 * Constants the callers compare with.
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
