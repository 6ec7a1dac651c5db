package unnamed;

/**
 * Decode and encode options; none are used yet.
 */
public final class Options {
}
