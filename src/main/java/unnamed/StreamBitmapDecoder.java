/*
 * Decodes a Bitmap from an InputStream through the Downsampler. The stream is wrapped so that read
 * errors are captured and rethrown once decoding completes. decode releases the wrapper only when
 * it created it, and StreamCallback links the Downsampler's bounds and completion steps back to
 * that wrapper and the tracker.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bianxianmao.sdk.stream.ExceptionCatchingInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * A decoder that decodes {@link Bitmap}s from {@link InputStream}s using a {@link Downsampler}.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final Downsampler downsampler;
    private final ByteArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ByteArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Whether the stream is accepted is left entirely to the Downsampler; options are not
        // consulted.
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        final ExceptionCatchingInputStream exceptionStream;
        final boolean ownsStream;
        // A stream that is already wrapped is reused and left to its creator to release. Otherwise
        // decode creates a wrapper from byteArrayPool and owns it.
        if (source instanceof ExceptionCatchingInputStream) {
            exceptionStream = (ExceptionCatchingInputStream) source;
            ownsStream = false;
        } else {
            exceptionStream = new ExceptionCatchingInputStream(source, byteArrayPool);
            ownsStream = true;
        }

        // Records any exception thrown while reading the stream.
        ExceptionTracker exceptionTracker = ExceptionTracker.wrap(exceptionStream);
        // Reads go through the tracker, so failures are recorded there as well as reaching the
        // reader.
        StreamReader streamReader = new StreamReader(exceptionTracker);
        // Gives the Downsampler access to the same wrapper and tracker used for reading.
        StreamCallback streamCallback = new StreamCallback(exceptionStream, exceptionTracker);
        try {
            return downsampler.decode(streamReader, width, height, options, streamCallback);
        } finally {
            // Runs whether decoding returns or throws. Tracking stops first, and then an owned
            // wrapper goes back to the pool; a borrowed one stays open for its owner.
            exceptionTracker.stop();
            if (ownsStream) {
                exceptionStream.release();
            }
        }
    }

    /**
     * Callback for the Downsampler that fixes the mark limit once bounds are read and turns a
     * recorded read error into a thrown IOException after decoding.
     */
    static class StreamCallback implements Downsampler.DownsampleCallback {
        private final ExceptionCatchingInputStream stream;
        private final ExceptionTracker exceptionTracker;

        StreamCallback(ExceptionCatchingInputStream stream, ExceptionTracker exceptionTracker) {
            this.stream = stream;
            this.exceptionTracker = exceptionTracker;
        }

        @Override
        public void onObtainBounds() {
            // Called after bounds are read, so the stream's mark limit is settled before full
            // decoding starts.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // If reading the stream failed, return the bitmap to the pool and rethrow the exception.
            IOException ioe = exceptionTracker.getException();
            // A recorded failure wins over the result: a non-null bitmap is put back in the pool
            // first, so it is reused rather than leaked, and then the exception is thrown.
            if (ioe != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw ioe;
            }
        }
    }

}
