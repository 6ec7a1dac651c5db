package unnamed;

import java.io.IOException;

/**
 * Hands out its data again from the start each time it is rewound.
 */
public interface Rewinder<T> {

    T rewind() throws IOException;

    void cleanup();

    /**
     * Makes rewinders for one data class.
     */
    interface RewinderFactory<T> {

        Rewinder<T> build(T data);

        Class<T> getDataClass();
    }
}
