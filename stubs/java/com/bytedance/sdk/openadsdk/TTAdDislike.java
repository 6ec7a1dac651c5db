// Stand-in for the outside csj ad SDK, written from this project's calls to it (not the SDK itself).
package com.bytedance.sdk.openadsdk;

/**
 * A dislike dialog. The stand-in never shows one.
 */
public interface TTAdDislike {

    /**
     * Told what the user chose in the dislike dialog.
     */
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
