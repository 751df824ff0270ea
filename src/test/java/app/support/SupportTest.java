/*
 * Unit tests for the support helpers: version comparison, byte conversion and copying, stream
 * reading and compression, the object queue, chained stack traces and the extension base class.
 */
package app.support;

import app.extension.BaseExtension;
import app.framework.base.AbstractExtension;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SupportTest {
    @Test
    public void comparesVersions() {
        // Compares numerically, not as text: "12" is at least "9" though it sorts before it as a
        // string; null or non-numeric versions give false.
        assertTrue(VersionCheck.isVersionAtLeast("12", "9"));
        assertTrue(VersionCheck.isVersionAtLeast("9", "9"));
        assertFalse(VersionCheck.isVersionAtLeast("9", "12"));
        assertFalse(VersionCheck.isVersionAtLeast(null, "9"));
        assertFalse(VersionCheck.isVersionAtLeast("x", "9"));
    }

    @Test
    public void convertsBytes() throws Exception {
        // intToBytes is little-endian: 0x01020304 becomes {4, 3, 2, 1}, lowest byte first.
        assertArrayEquals(new byte[] {4, 3, 2, 1}, ByteUtils.intToBytes(0x01020304));
        assertEquals(-2, ByteUtils.bytesToInt(ByteUtils.intToBytes(-2)));
        assertEquals(0x0102030405060708L, ByteUtils.bytesToLong(ByteUtils.longToBytes(0x0102030405060708L)));
        assertEquals(-3L, ByteUtils.bytesToLong(ByteUtils.longToBytes(-3L)));
        // unsignedByte reads the byte as 0 to 255, so -1 becomes 255.
        assertEquals(255, ByteUtils.unsignedByte((byte) -1));
        byte[] joined = ByteUtils.concat(new byte[] {1, 2}, new byte[] {3});
        assertTrue(ByteUtils.arraysEqual(new byte[] {1, 2, 3}, joined));
        assertFalse(ByteUtils.arraysEqual(new byte[] {1, 2, 4}, joined));
        // subArray takes an offset and a length: offset 1, length 2 of {1, 2, 3} gives {2, 3}.
        assertArrayEquals(new byte[] {2, 3}, ByteUtils.subArray(joined, 1, 2));
        try {
            // Offset 2 with length 2 runs one past the end of the three bytes.
            ByteUtils.subArray(joined, 2, 2);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        byte[] data = new byte[1000];
        // A nonzero last byte makes a truncated or zero-filled read fail the comparison.
        data[999] = 7;
        assertArrayEquals(data, ByteUtils.readAll(new ByteArrayInputStream(data)));
        assertArrayEquals(data, ByteUtils.decompress(ByteUtils.compress(data)));
        try {
            // Raw zeros are not valid compressed input; the IOException is wrapped as the cause.
            ByteUtils.decompress(data);
            fail();
        } catch (CodecException expected) {
            assertTrue(expected.getCause() instanceof IOException);
        }
    }

    @Test
    public void queuesInOrder() throws Exception {
        ObjectQueue queue = new ObjectQueue();
        queue.enqueue("a");
        queue.enqueue("b");
        assertEquals("a", queue.peek());
        assertEquals("a", queue.dequeue());
        assertEquals("b", queue.dequeue());
        // Peek and dequeue on an empty queue throw CodecException.
        try {
            queue.peek();
            fail();
        } catch (CodecException expected) {
        }
        try {
            queue.dequeue();
            fail();
        } catch (CodecException expected) {
        }
    }

    @Test
    public void printsTheCauseAfterItsOwnTrace() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ChainedException("outer", new IOException("inner")).printStackTrace(new PrintStream(out, true));
        String trace = out.toString();
        // The cause's line must come after the outer message.
        assertTrue(trace.indexOf("outer") >= 0 && trace.lastIndexOf("java.io.IOException: inner") > trace.indexOf("outer"));
    }

    @Test
    public void extensionIsConcrete() {
        assertTrue(new BaseExtension() instanceof AbstractExtension);
    }
}
