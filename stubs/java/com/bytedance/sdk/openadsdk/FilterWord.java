// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

/**
 * A reason the user may give for disliking an ad. The stand-in gives none.
 */
public class FilterWord {
}
