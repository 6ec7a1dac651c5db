/*
 * Wraps a File in a SimpleResource so a decoder can return it as a resource.
 */
package unnamed;

import java.io.File;

public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File data) {
        super(data);
    }
}
