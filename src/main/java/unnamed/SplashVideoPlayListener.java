/*
 * Ends the splash when its video finishes by calling onTimeOver, the same path the image countdown
 * takes; progress and seek updates are ignored.
 */
package unnamed;

class SplashVideoPlayListener implements VideoPlayListener {
    final SplashAdImpl owner;

    SplashVideoPlayListener(SplashAdImpl ad) {
        owner = ad;
    }

    @Override
    public void onProgress(int percent, int position) {

    }

    @Override
    public void onPlayCompleted() {
        owner.onTimeOver();
    }

    @Override
    public void onSeekComplete(int percent, int position) {

    }

}
