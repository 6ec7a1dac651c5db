// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

/**
 * An app-made dislike dialog; only passed to TTFeedAd.getDislikeDialog.
 */
public abstract class TTDislikeDialogAbstract {
}
