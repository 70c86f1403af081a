/*
 * Hashes the string array held by a PackageSignalCollector after joining its elements with a
 * one-character separator and encoding them with a decoded charset name; a null array yields an
 * UNAVAILABLE error signal.
 */
package com.facebook.ads.redexgen.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class StringArrayCollector implements SignalGenerator {
    public static byte[] encodedStrings;

    public final PackageSignalCollector collector;

    /**
     * XORs each copied byte with key and 67, so a call such as decode(0, 1, 122) applies a
     * combined mask of 122 ^ 67 = 57.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 67);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{};
    }

    public StringArrayCollector(PackageSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final TimedSignal generate() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        if (PackageSignalCollector.getStringArray(collector) != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < PackageSignalCollector.getStringArray(collector).length; i++) {
                // StringBuilder.append turns null elements into the text null; the array is
                // fetched from the collector again on each use.
                builder.append(PackageSignalCollector.getStringArray(collector)[i]);
                if (i != PackageSignalCollector.getStringArray(collector).length - 1) {
                    // Separators go only between elements, so a two-element array gives element,
                    // separator, element.
                    builder.append(decode(0, 1, 122));
                }
            }
            return collector.createHashSignal(HashUtils.hash(builder.toString().getBytes(decode(1, 5, 5)), HashAlgorithm.DEFAULT));
        }
        return collector.createErrorSignal(SignalResultCode.UNAVAILABLE);
    }

    static {
        initEncodedStrings();
    }
}
