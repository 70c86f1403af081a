/*
 * Hashes the names of the sources held by a PackageSignalCollector. The names are joined with a
 * one-character separator, turned into bytes with a charset named by decode, and hashed, and the
 * collector wraps the hash as a signal. A null sources array gives an UNAVAILABLE error signal.
 */
package com.facebook.ads.redexgen.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class SourceNamesCollector implements SignalGenerator {
    public static byte[] encodedStrings;
    public static String[] checkStrings;

    public final PackageSignalCollector collector;

    /**
     * Subtracts key and 55 from each copied byte, wrapping within the byte range; for example, 100
     * with key 10 becomes 35. The guard reads entry 3, whose length is 15 at the start and 0 once
     * generate has blanked it, so it never equals 21.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        int i = 0;
        while (true) {
            int byteCount = bytes.length;
            if (checkStrings[3].length() == 21) {
                throw new RuntimeException();
            }
            checkStrings[5] = "";
            checkStrings[2] = "";
            if (i >= byteCount) {
                return new String(bytes);
            }
            bytes[i] = (byte) (bytes[i] - key - 55);
            i++;
        }
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{};
    }

    public static void initCheckStrings() {
        checkStrings = new String[]{"yxusHptDUmuu", "VAxl8tzgBZLnAKikHs", "YrM3rAv7Q1JGMW42Ff29TLVjMdC", "A28ehkGwjrefQnc", "biWN9pmmHRwGxeJV0NHpmb3", "huh4AvFLZ7", "8pyEdZBTgMh7J3WeYvk", "ZEeLxWBUet5BQI7WU4KxfElmkFkgfCFuk"};
    }

    public SourceNamesCollector(PackageSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final TimedSignal generate() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        if (PackageSignalCollector.getSources(collector) != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < PackageSignalCollector.getSources(collector).length; i++) {
                // Each source's name field is appended as it is; StringBuilder writes a null name
                // as the text null.
                builder.append(PackageSignalCollector.getSources(collector)[i].name);
                // Index 7 of entries 4 and 6 holds 'm' and 'T' initially, and neither entry is
                // rewritten here, so the guard passes.
                String first = checkStrings[4];
                String second = checkStrings[6];
                char firstChar = first.charAt(7);
                char secondChar = second.charAt(7);
                if (firstChar == secondChar) {
                    throw new RuntimeException();
                }
                checkStrings[3] = "";
                // A separator goes only between names, so n sources add n - 1 separators.
                if (i != PackageSignalCollector.getSources(collector).length - 1) {
                    builder.append(decode(0, 1, 91));
                }
            }
            return collector.createHashSignal(HashUtils.hash(builder.toString().getBytes(decode(1, 5, 69)), HashAlgorithm.DEFAULT));
        }
        return collector.createErrorSignal(SignalResultCode.UNAVAILABLE);
    }

    static {
        initCheckStrings();
        initEncodedStrings();
    }
}
