/*
 * A BufferedInputStream whose internal buffer is a 64 KiB array borrowed from a ByteArrayPool
 * rather than allocated by the stream. release returns that array to the pool.
 */
package com.bianxianmao.sdk.stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import unnamed.ByteArrayPool;

/**
 * A buffered stream whose buffer comes from, and goes back to, a {@link ByteArrayPool}.
 */
public class ExceptionCatchingInputStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;

    private final ByteArrayPool arrayPool;

    public ExceptionCatchingInputStream(InputStream in, ByteArrayPool arrayPool) {
        // super allocates only a 1-byte buffer, which is replaced at once by the pooled array in
        // buf.
        super(in, 1);
        this.arrayPool = arrayPool;
        buf = arrayPool.get(BUFFER_SIZE, byte[].class);
    }

    /**
     * Limits the mark to the buffer as it is now, so later reads no longer grow it.
     */
    public synchronized void fixMarkLimit() {
        // BufferedInputStream grows buf for a mark only up to marklimit. Capping marklimit at the
        // current length means a mark needing more room is dropped instead of a larger array being
        // allocated, and reset then fails.
        marklimit = buf.length;
    }

    /**
     * Gives the buffer back to the pool; the stream cannot be read afterwards.
     */
    public synchronized void release() {
        // The null check makes a second release do nothing, so the same array never goes into the
        // pool twice.
        if (buf != null) {
            arrayPool.put(buf);
            buf = null;
        }
    }
}
