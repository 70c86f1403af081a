/*
 * Computes hex digests of files, paths and byte arrays through MessageDigest, and builds its error
 * and algorithm-name text from a static byte table. fileHash streams a file in 1024-byte chunks
 * into a digester whose algorithm name comes from decodeString, then formats the digest with
 * toHexStringPadded. hash instead takes the name from a HashAlgorithm and formats with
 * toHexString. The static initializer runs initBytes, so the table is filled before any method
 * reads it.
 */
package com.facebook.ads.redexgen.util;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class HashUtils {
    public static byte[] encodedBytes;

    static {
        initBytes();
    }

    // Decodes a slice of the encoded byte table into a string.
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedBytes, start, start + length);
        for (int i = 0; i < bytes.length; i++) {
            // The key and then 109 are subtracted from each byte, and the cast back to byte makes
            // the result wrap modulo 256.
            bytes[i] = (byte) ((bytes[i] - key) - 109);
        }
        return new String(bytes);
    }

    @Nullable
    public static String fileHash(File file) throws Exception {
        InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // A missing file surfaces as a plain Exception, so callers cannot tell it apart by
            // type from a read or algorithm failure.
            throw new Exception(decodeString(0, 33, 55));
        }
        try {
            MessageDigest digester = MessageDigest.getInstance(decodeString(46, 3, 41));
            byte[] bytes = new byte[1024];
            int byteCount;
            do {
                byteCount = in.read(bytes);
                // The loop ends only when read returns -1, and a zero count skips update; a
                // 2500-byte file is read as 1024, 1024 and 452 bytes, then -1.
                if (byteCount > 0) {
                    digester.update(bytes, 0, byteCount);
                }
            } while (byteCount != -1);
            return toHexStringPadded(digester.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(decodeString(49, 18, 47));
        } catch (IOException e) {
            throw new Exception(decodeString(33, 13, 99));
        } finally {
            // Runs on every exit, including the rethrows above; an error while closing is
            // swallowed so it cannot replace the result or the first exception.
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Nullable
    public static final String pathHash(String filePath) throws Exception {
        return fileHash(new File(filePath));
    }

    /** Hashes the bytes with the algorithm and gives the digest in lower-case hex. */
    public static String hash(byte[] bytes, HashAlgorithm algorithm) throws NoSuchAlgorithmException {
        return toHexString(MessageDigest.getInstance(algorithm.getName()).digest(bytes));
    }

    public static String toHexString(byte[] bb) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bb) {
            // High nibble first, then low nibble.
            int halfByte = (b >>> 4) & 15;
            for (int i = 0; i < 2; i++) {
                // Nibbles 10 to 15 become 'a' to 'f' and 0 to 9 become digits; the byte -81 gives
                // high nibble 10, so 'a', then low nibble 15, so 'f'.
                char toAppend = (char) ((halfByte < 0 || halfByte > 9) ? (halfByte - 10) + 'a' : halfByte + '0');
                builder.append(toAppend);
                halfByte = b & 15;
            }
        }
        return builder.toString();
    }

    public static String toHexStringPadded(byte[] digest) {
        StringBuilder hexString = new StringBuilder();
        int length = digest.length;
        int i = 0;
        while (i < length) {
            // Adding 256 to the unsigned byte always yields three hex digits, and substring(1)
            // drops the leading '1' while keeping zero padding: byte 5 gives 261, "105", leaving
            // "05"; byte -1 gives 511, "1ff", leaving "ff".
            hexString.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
            i++;
        }
        return hexString.toString();
    }

    public static void initBytes() {
        encodedBytes = new byte[]{-22, 13, 16, 9, -60, 18, 19, 24, -60, 10, 19, 25, 18, 8, -60, 19, 22, -60, 18, 19, 24, -60, 5, 7, 7, 9, 23, 23, 13, 6, 16, 9, -46, 25, 31, -16, 53, 72, 51, 53, 64, 68, 57, 63, 62, -2, -29, -38, -53, -22, 11, -68, 15, 17, -1, 4, -68, -3, 8, 3, 11, 14, 5, 16, 4, 9, -54};
    }
}
