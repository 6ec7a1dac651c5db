/*
 * Resource wrapper whose get returns the held array itself, not a copy, and whose size is the
 * array length.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple {@link Resource} that wraps a byte array.
 */

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    @NonNull
    @Override
    public byte[] get() {
        return getBytes();
    }

    public ByteArrayResource(byte[] bytes) {
        // Passed through checkNotNull before storing, so get and getSize dereference bytes without
        // further checks.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public int getSize() {
        // Size in bytes equals the element count, for example 1024 for a 1024-element array.
        return bytes.length;
    }

    /**
     * Nothing is pooled, so there is nothing to give back.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
