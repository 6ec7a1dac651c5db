package unnamed;

import com.bianxianmao.sdk.encoding.EncodeStrategy;

import java.io.File;

/**
 * Writes a resource of type T to a file.
 */
public interface ResourceEncoder<T> {

    EncodeStrategy getEncodeStrategy(Options options);

    /**
     * Returns true when the file was written.
     */
    boolean encode(Resource<T> data, File file, Options options);
}
