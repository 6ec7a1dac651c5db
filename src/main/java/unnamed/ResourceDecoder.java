package unnamed;

import java.io.IOException;

/**
 * Turns a source of type T into a resource of type Z.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Whether this decoder can decode the source.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Decodes the source for the given size; null when it cannot be decoded.
     */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
