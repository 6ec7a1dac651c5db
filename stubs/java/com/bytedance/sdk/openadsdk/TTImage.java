// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

/**
 * An ad image. The stand-in has none.
 */
public class TTImage {
}
