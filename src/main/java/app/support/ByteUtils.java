/*
 * Converts numbers to and from little-endian byte arrays, compares, joins and slices byte arrays,
 * reads a stream to its end, and gzip-compresses or decompresses whole arrays. Every method is
 * static. decompress drains its gzip stream through readAll, and both codec methods wrap any
 * IOException in a CodecException.
 */
package app.support;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ByteUtils {
    private static String boundsMessage = "".intern();
    
    /**
     * Lowest byte first: 258 becomes {2, 1, 0, 0}, which bytesToInt turns back into 258.
     */
    public static byte[] intToBytes(int i) {
        byte[] out = new byte[4];
        for (int j = 0; j < 4; j++) {
            out[j] = (byte)((i >> (j * 8)) & 0xff);
        }
        return out;
    }


    /**
     * Uses at most four bytes, and missing high bytes count as zero, so {1, 2} gives 513 and null
     * gives 0. The & 0xff keeps a negative byte from sign-extending into the upper bits.
     */
    public static int bytesToInt(byte[] b) {
        int value = 0;
        if (b == null)
            b = new byte[0];
        int limit = b.length < 4 ? b.length : 4;
        for (int i = 0; i < limit; i++) {
            value += (b[i] & 0xff) << (i * 8);
        }
        return value;
    }

    public static byte[] longToBytes(long i) {
        byte[] out = new byte[8];
        for (int j = 0; j < 8; j++) {
            out[j] = (byte)((i >> (j * 8)) & 0xff);
        }
        return out;
    }

    public static long bytesToLong(byte[] b) {
        long value = 0;
        if (b == null)
            b = new byte[0];
        int limit = b.length < 8 ? b.length : 8;
        for (int i = 0; i < limit; i++) {
            // The 0xffL mask makes the shift long arithmetic, because an int shift of 32 or more
            // would wrap around.
            value += (b[i] & 0xffL) << (i * 8);
        }
        return value;
    }
    
    /**
     * Maps a signed byte into 0..255, so -1 becomes 256 - 1 = 255.
     */
    public static int unsignedByte(byte in) {
        int out = in;
        if (out < 0)
            out += 256;
        return out;
    }
    
    /**
     * Two nulls are equal and one null is not; otherwise the loop stops at the first differing
     * byte.
     */
    public static boolean arraysEqual(byte[] b1, byte[] b2) {
        if (b1 == null && b2 == null) {
            return true;
        } else if (b1 == null || b2 == null) {
            return false;
        } else if (b1.length != b2.length) {
            return false;
        }

        boolean retval = true;
        for (int i = 0; i < b1.length && retval == true; i++) {
            if (b1[i] != b2[i]) {
                retval = false;
            }
        }
        return retval;
    }

    /**
     * If one side is null or empty, the other array itself is returned, not a copy. An empty first
     * array with a null second gives null.
     */
    public static byte[] concat(byte[] b1, byte[] b2) {
        if (b1 == null && b2 == null) {
            return null;
        } else if (b1 == null || b1.length == 0) {
            return b2;
        } else if (b2 == null || b2.length == 0) {
            return b1;
        }

        byte[] out = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, out, 0, b1.length);
        System.arraycopy(b2, 0, out, b1.length, b2.length);
        return out;
    }


    public static byte[] subArray(byte[] in, int offset, int length)
            throws ArrayIndexOutOfBoundsException {
        // Checked before allocating, so a slice past the end or a negative length throws here.
        if(offset + length > in.length || length < 0 )
           throw new ArrayIndexOutOfBoundsException(boundsMessage);
           
        byte[] output = new byte[length];
        System.arraycopy(in,offset,output,0,output.length);
        return output;
    }
    
    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buf = new byte[128];
        int bytes = 0;
        // Reads that return 0 are skipped, and the loop ends once read returns -1 at end of
        // stream.
        while (input.available() >= 0 && bytes >= 0) {
            bytes = input.read(buf, 0, buf.length);
            if (bytes < 1) {
                continue;
            }
            data.write(buf, 0, bytes);
        }
        return data.toByteArray();
    }
    
    public static byte[] compress(byte[] data) throws CodecException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream zip = new GZIPOutputStream(baos);
            zip.write(data, 0, data.length);
            // finish writes the gzip trailer before the bytes are taken from baos.
            zip.finish();
            zip.close();
            baos.close();
            return baos.toByteArray();
        } catch (IOException ioe) {
            throw new CodecException(ioe);
        }
    }
    
    public static byte[] decompress(byte[] data) throws CodecException {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            // The gzip header is read here, so input that is not gzip fails at once and surfaces
            // as a CodecException.
            GZIPInputStream zip = new GZIPInputStream(bais);
            byte[] result;
            try {
                result = readAll(new BufferedInputStream(zip));
            } finally {
                zip.close();
            }
            bais.close();
            return result;
        } catch (IOException ioe) {
            throw new CodecException(ioe);
        }
    }


}
