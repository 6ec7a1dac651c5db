// Stand-in for the outside gdt ad SDK, written from this project's calls to it (not the SDK itself).
package com.qq.e.comm.managers.status;

/**
 * Tells the SDK version.
 */
public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        // Fixed, not the linked SDK's version.
        return "4.211.1081";
    }
}
