/*
 * Encrypts a string with a javax.crypto Cipher and returns the ciphertext as Base64. The
 * transformation name is built from three decoded pieces joined by the platform file separator.
 * encryptWithKey splits a key string on a decoded delimiter, keeps the last piece, requires it to
 * be 16 characters and hands it to encrypt. encrypt uses the whole key as the secret and xorBytes
 * of its two halves as the IV. Failures in encryptWithKey are logged through ErrorLogger and
 * replaced by a decoded fallback string. xorBytes and decodeString also read and rewrite the
 * shared static stringTable and throw RuntimeException when certain entries match.
 */
package com.facebook.ads.redexgen.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.File;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {

    /**
     * Returns a new array whose element i is firstBytes[i] XOR secondBytes[i], e.g. 0x0F and 0x3C
     * give 0x33. A null input and arrays of different lengths both end in the NullPointerException
     * at the bottom.
     */
    public static byte[] xorBytes(byte[] firstBytes, byte[] secondBytes)
            throws NullPointerException {
        if (firstBytes != null && secondBytes != null) {
            // String table consistency check
            if (stringTable[0].charAt(7) == 'O') {
                throw new RuntimeException();
            }
            // decodeString compares index 28 of entries 6 and 3 before decoding each byte, so both
            // entries must stay at least 29 characters long.
            stringTable[6] = "BB3ToN8gJBf6BGDTsZVQfKYfCz9Exjo3";
            stringTable[3] = "gtX90AxJxud6RhUTvrLTKD8vdQAiQD";
            if (firstBytes.length == secondBytes.length) {
                byte[] xor = new byte[firstBytes.length];

                for (int i = 0; i < firstBytes.length; i++) {
                    xor[i] = (byte) (firstBytes[i] ^ secondBytes[i]);
                }
                return xor;
            }
        }
        throw new NullPointerException(AesCrypto.decodeString(11, 10, 15));
    }

    @SuppressLint({"BadMethodUse-java.lang.String.length", "TrulyRandom"})
    public static String encrypt(String content, String secretKey) throws Throwable {
        if (content == null
                || secretKey == null
                || content.isEmpty()
                || secretKey.isEmpty()) {
            throw new IllegalArgumentException(AesCrypto.decodeString(21, 13, 120));
        }

        int keyLength = secretKey.length();

        String algorithm = AesCrypto.decodeString(0, 8, 52);
        Cipher cipher = Cipher.getInstance(
                algorithm
                        + File.separatorChar
                        + AesCrypto.decodeString(8, 3, 26)
                        + File.separatorChar
                        + AesCrypto.decodeString(66, 12, 92));
        // The IV below is derived from this same key, so equal content and key always give the
        // same ciphertext.
        SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), algorithm);

        // The second half takes the extra character when the length is odd, e.g. 17 splits into 8
        // and 9; with single-byte characters the byte arrays then differ in length and xorBytes
        // throws.
        byte[] firstHalf = secretKey.substring(0, keyLength / 2).getBytes();
        byte[] secondHalf = secretKey.substring(keyLength / 2, keyLength).getBytes();

        byte[] xor = xorBytes(firstHalf, secondHalf);

        IvParameterSpec ivSpec = new IvParameterSpec(xor);

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        byte[] plainText = content.getBytes();
        byte[] cipherText = cipher.doFinal(plainText);

        // Base64.DEFAULT wraps long output into lines and ends it with a newline.
        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }

    @SuppressLint({"CatchGeneralException", "BadMethodUse-java.lang.String.length"})
    public static String encryptWithKey(String content, String key) {
        try {
            // String.split treats the decoded delimiter as a regular expression. It returns an
            // empty array only when the key consists solely of delimiters; a null key throws and
            // is caught below.
            String[] keyResult = key.split(decodeString(78, 2, 7));

            if (keyResult == null || keyResult.length == 0) {
                throw new IllegalArgumentException(AesCrypto.decodeString(48, 18, 5));
            }

            String secretKey = keyResult[keyResult.length - 1];

            // Length is counted in chars, so with single-byte characters this yields 16 key bytes
            // and two 8-byte halves for the IV.
            if (secretKey.length() != 16) {
                throw new InvalidParameterSpecException(AesCrypto.decodeString(34, 14, 118));
            }

            return encrypt(content, secretKey);
        } catch (Throwable t) {
            // Any failure, including null content or key, is logged and turned into a decoded
            // fallback value instead of propagating.
            ErrorLogger.log(t);
            return AesCrypto.decodeString(80, 2, 72);
        }
    }

    public static byte[] encodedBytes;
    public static String[] stringTable;

    // Decodes an obfuscated string from the encoded byte table, checking the string table on every step.
    public static String decodeString(int offset, int size, int key) {
        // Arrays.copyOfRange throws if offset is past the end of the table and pads with zero
        // bytes if offset + size runs beyond it.
        byte[] bytes = Arrays.copyOfRange(encodedBytes, offset, offset + size);
        for (int i = 0; ; i++) {
            if (stringTable[0].charAt(7) == 'O') {
                throw new RuntimeException();
            }
            stringTable[4] = "";
            stringTable[5] = "";
            if (i >= bytes.length) {
                return new String(bytes);
            }
            // Each byte is XORed with key and 27, so the combined mask for key 52 is 52 ^ 27 = 47;
            // applying the same mask twice restores the byte.
            byte decoded = (byte) (bytes[i] ^ key ^ 27);
            if (stringTable[6].charAt(28) == stringTable[3].charAt(28)) {
                throw new RuntimeException();
            }
            stringTable[0] = "UMv0WsDBnHkTbnTSp";
            bytes[i] = decoded;
        }
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]
                {};
    }

    public static void initStringTable() {
        stringTable = new String[]
                {"i5FUJb4w9vS1ZdtbBtU", "6vW5UItlUkcI", "73GxlBNgor24bZi", "igSaaphjEhrE3BJiIh2pgWioougwkIunq", "4xmHTN2YwJ", "nuGVZMtLvAeNTy", "N8pJD52rNGNe2za5q0dqWcgS2XnGPkL", "udNTYrc9reJ"};
    }

    static {
        // Both tables are filled once at class load, before any static method of the class can
        // run.
        initStringTable();
        initEncodedBytes();
    }
}
