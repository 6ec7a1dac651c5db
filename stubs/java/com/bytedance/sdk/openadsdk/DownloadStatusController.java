// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

/**
 * Controls an app download. The stand-in has none.
 */
public interface DownloadStatusController {
}
