/*
 * Decodes a File into a resource that wraps the same File. It ignores the requested width, height
 * and options, and it accepts every source.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class FileModelLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileDataFetcher(source);
    }

    /**
     * 是否处理源资源
     */
    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }
}
