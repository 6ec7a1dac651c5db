/*
 * Handles dislike choices for an ExpressAdWrapper's ad: picking an option hides the ad view and
 * passes it to the loader's onDislike, while cancel and refuse do nothing.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ExpressAdWrapper owner;
    ExpressDislikeListener(ExpressAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position, String value) {
        // The view is hidden before the loader is told, so it is already gone when onDislike runs.
        View adView = owner.createAdView();
        adView.setVisibility(View.GONE);
        owner.callback.onDislike(adView);
    }

    @Override
    public void onCancel() {
        //用户取消
    }

    @Override
    public void onRefuse() {
    }
}
