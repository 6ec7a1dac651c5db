/*
 * Writes a ByteBuffer's full contents to a file, replacing what was there, and leaves the buffer
 * at position 0 afterwards.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Byte buffer helpers.
 */
public final class ByteBufferUtil {

    private ByteBufferUtil() {
    }

    /**
     * Writes the whole buffer, from position 0 to its limit, to the file.
     */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        ((Buffer) buffer).position(0);
        // "rw" creates the file if it is absent.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Drops the old bytes, so a shorter buffer leaves no tail from an earlier write.
            channel.truncate(0);
            // write may take fewer bytes than remain, so it loops until the buffer is drained.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
            // Pushes the content to storage, without metadata, before the channel closes.
            channel.force(false);
        } finally {
            ((Buffer) buffer).position(0);
        }
    }
}
