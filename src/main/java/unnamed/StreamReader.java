package unnamed;

import java.io.FilterInputStream;

/**
 * The stream a {@link Downsampler} reads: the tracked source, read through mark and reset.
 */
public class StreamReader extends FilterInputStream {

    public StreamReader(ExceptionTracker in) {
        super(in);
    }
}
