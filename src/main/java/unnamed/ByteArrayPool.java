/*
 * Recycles primitive arrays. get scans the kept arrays for one of the same class that is long
 * enough and removes it, or allocates a new one. put keeps an array for later, up to eight. Both
 * methods lock the pool, so threads can share one instance.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a few unused primitive arrays (byte[], int[]) and hands them out again.
 */
public class ByteArrayPool {
    /**
     * Caps the list: once eight arrays are held, put drops its argument.
     */
    private static final int MAX_SIZE = 8;

    private final List<Object> arrays = new ArrayList<>();

    /**
     * A kept array of the type at least size long, or a new one of exactly size.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(int size, Class<T> arrayClass) {
        for (int i = 0; i < arrays.size(); i++) {
            Object array = arrays.get(i);
            // First fit: a request for 100 bytes may get a 4096-byte array, so callers must go by
            // size, not by the array's length.
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                return (T) arrays.remove(i);
            }
        }
        return (T) Array.newInstance(arrayClass.getComponentType(), size);
    }

    /**
     * Keeps the array while the pool is not full.
     */
    public synchronized void put(Object array) {
        // contains uses equals, which for arrays is identity, so putting the same array twice
        // keeps one copy.
        if (arrays.size() < MAX_SIZE && !arrays.contains(array)) {
            arrays.add(array);
        }
    }
}
