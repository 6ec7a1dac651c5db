/*
 * Handles the button ad load result: a failure is reported and passed to the loader's button
 * listener if one is set, while a loaded ad is reported, bound to the loader's listener through
 * bindButtonListener and then rendered.
 */
package unnamed;

class ButtonAdListener implements AdNative.ButtonAdListener {
    final ButtonAdLoader loader;

    ButtonAdListener(ButtonAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The SDK's errorCode and message are not passed on; the fixed code 1013 is reported
        // instead.
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.adToken, 1013);
        if (loader.buttonListener != null) {
            loader.buttonListener.onAdFailed();
        }
    }

    @Override
    public void onButtonAdLoad(ButtonAd ad) {
        AdEventReporter.getInstance().report(loader.activity, 4, 3, loader.adToken, 1014);
        loader.bindButtonListener(ad);
        ad.render();
    }
}
