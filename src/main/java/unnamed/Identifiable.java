/*
 * Declares two operations for implementers: reset, and getKey, which returns a string key.
 */
package unnamed;

public interface Identifiable {
    /**抽象方法**/
    void reset();
    String getKey();
}
