/*
 * Forwards one express item's show, click and render outcomes to the loader shared by every item
 * of that load. For shows and clicks, the loader reports the event before it calls its callback.
 * Close events are ignored.
 */
package unnamed;

import android.view.View;

class ExpressAdInteractionListener implements ExpressAd.ExpressAdListener {
    final ExpressAdChannel channel;

    ExpressAdInteractionListener(ExpressAdChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onAdShow() {
        channel.loader.onShowCallback();
    }

    @Override
    public void onAdClicked() {
        channel.loader.onClickCallback();
    }

    @Override
    public void onAdClose(View view) {
    }

    @Override
    public void onRenderFail(View view) {
        channel.loader.onRenderFail(view);
    }

    @Override
    public void onRenderSuccess(View view) {
        channel.loader.onRenderSuccess(view);
    }
}
