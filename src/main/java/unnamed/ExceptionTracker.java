/*
 * Wraps a stream so that reads never throw. read and skip catch IOException, record the first one,
 * and return end-of-stream or 0 instead. A caller decodes through the wrapper, then checks
 * getException to learn whether the data was cut short, and calls stop to clear the record.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that turns read failures into the end of the stream and keeps the first one, so a
 * decoder that swallows them can still be told.
 */
public class ExceptionTracker extends FilterInputStream {
    private IOException exception;

    /**
     * Private, so wrap is the only way to build one.
     */
    private ExceptionTracker(InputStream in) {
        super(in);
    }

    public static ExceptionTracker wrap(InputStream in) {
        return new ExceptionTracker(in);
    }

    @Override
    public int read() {
        try {
            return super.read();
        } catch (IOException e) {
            keep(e);
            // -1 reads as end of data, so the reader stops instead of seeing the error.
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        try {
            return super.read(buffer, offset, count);
        } catch (IOException e) {
            keep(e);
            return -1;
        }
    }

    @Override
    public long skip(long count) {
        try {
            return super.skip(count);
        } catch (IOException e) {
            keep(e);
            // A failed skip reports no bytes skipped.
            return 0;
        }
    }

    private void keep(IOException e) {
        // Later failures never replace the first.
        if (exception == null) {
            exception = e;
        }
    }

    /**
     * The first read failure, or null.
     */
    public IOException getException() {
        return exception;
    }

    /**
     * Forgets the failure; the wrapped stream is left to its owner.
     */
    public void stop() {
        exception = null;
    }
}
