/*
 * Passes a button ad's callbacks to its ButtonAdLoader, reading the loader's activity, token,
 * container and host listener at the moment each callback fires. Show, click and render failure
 * each send one AdEventReporter report, with codes 1017, 1018 and 1016 and the same second
 * argument 3. A render success only swaps the view into the container.
 */
package unnamed;

import android.view.View;

/**
 * Puts a rendered button ad into the loader's container and reports its show and clicks. A render
 * failure is reported and ends in the loader's failure callback.
 */
class ButtonInteractionListener implements ButtonAd.ButtonInteractionListener {
    final ButtonAdLoader loader;

    ButtonInteractionListener(ButtonAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        AdEventReporter.getInstance().report(loader.activity, 5, 3, loader.adToken, 1017);
    }

    @Override
    public void onAdClicked() {
        AdEventReporter.getInstance().report(loader.activity, 6, 3, loader.adToken, 1018);
    }

    @Override
    public void onRenderFail() {
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.adToken, 1016);
        // When the host set no listener, the failure is still reported but nobody else hears of
        // it.
        if (loader.buttonListener != null) {
            loader.buttonListener.onAdFailed();
        }
    }

    /**
     * Replaces whatever the container held, so only this button is shown.
     */
    @Override
    public void onRenderSuccess(View view) {
        loader.container.removeAllViews();
        loader.container.addView(view);
    }

    /**
     * Closing the ad's page needs no action here.
     */
    @Override
    public void onActivityClosed() {
    }
}
