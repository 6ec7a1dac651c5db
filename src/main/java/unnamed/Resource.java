package unnamed;

/**
 * A loaded value (a bitmap, a drawable, bytes, a file) with its size, released through recycle.
 *
 * @param <T> the type of the value held.
 */
public interface Resource<T> {

    Class<T> getResourceClass();

    T get();

    /**
     * The value's size in bytes, as far as it can be told.
     */
    int getSize();

    void recycle();
}
