package unnamed;

/**
 * Hears whether an ad's view rendered.
 */
public interface RenderResultCallback {

    void onRenderSuccess();

    void onRenderFail();
}
