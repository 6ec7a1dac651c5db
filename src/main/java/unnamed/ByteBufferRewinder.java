package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A wrapper for a {@link ByteBuffer} that implements the {@link Rewinder} interface.
 */
public class ByteBufferRewinder implements Rewinder {
    private final ByteBuffer buffer;

    @NonNull
    @Override
    public Object rewind() throws IOException {
        return getBuffer();
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Every call resets the position to zero, so each reader starts at the first byte; the limit
     * is left unchanged.
     */
    @NonNull
    public ByteBuffer getBuffer() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * The buffer is not owned here, so nothing is released.
     */
    @Override
    public void cleanup() {
        // Do nothing.
    }

    /**
     * Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s.
     */
    public static class Factory implements Rewinder.RewinderFactory<ByteBuffer> {

        @NonNull
        @Override
        public Rewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
