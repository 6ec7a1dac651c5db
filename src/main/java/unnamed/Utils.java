/*
 * Mixes an int into a running hash as accumulator times 31 plus value; the one-argument form
 * starts at 17, so hash(3) gives 530.
 */
package unnamed;

/**
 * Hash helpers for cache keys.
 */
public class Utils {

    private static final int HASH_MULTIPLIER = 31;
    private static final int HASH_ACCUMULATOR = 17;

    public static int hash(int value) {
        return hash(value, HASH_ACCUMULATOR);
    }

    public static int hash(int value, int accumulator) {
        return accumulator * HASH_MULTIPLIER + value;
    }
}
