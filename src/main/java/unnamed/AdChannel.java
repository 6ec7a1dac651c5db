/*
 * Contract for a loaded ad that can be shown, destroyed and tagged.
 */
package unnamed;

public interface AdChannel {
    void show();

    void destroy();

    String getSdkTag();
}
