/*
 * Produces a hash signal from the names of the services held by a PackageSignalCollector. The
 * names are joined with a one-character separator, encoded with a named charset and hashed, and
 * the collector wraps the result. When the collector has no services array, an UNAVAILABLE error
 * signal is returned instead.
 */
package com.facebook.ads.redexgen.util;

import android.content.pm.ServiceInfo;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class ServiceNamesCollector implements SignalGenerator {
    public static byte[] encodedStrings;
    public static String[] checkStrings;

    public final PackageSignalCollector collector;

    /**
     * XORs each copied byte with key and with 118; passing a byte through the same two XORs twice
     * gives back the original byte.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 118);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{};
    }

    public static void initCheckStrings() {
        checkStrings = new String[]{"SXyh4me9nSnEby4", "KJXw91BRlYYJTqznlw4svR", "tZMD0LnphdDUdZ6GvlDJ817C0a6iTv8E8QiT", "IHj0hC8K9Kq4", "5reyycQkv2QjahjVYVV", "9aeSyLKymXu5s2FG0ST6m0wo7CD", "gX9g3vpyi0", "YmXyKYURHXXU1kg35"};
    }

    public ServiceNamesCollector(PackageSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final TimedSignal generate() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // A separator goes only between names, so services A, B and C give A, separator, B,
        // separator, C, and an empty array hashes the empty string. getBytes throws
        // UnsupportedEncodingException if the decoded charset name is unknown, and that exception
        // propagates to the caller.
        if (PackageSignalCollector.getServices(collector) != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < PackageSignalCollector.getServices(collector).length; i++) {
                ServiceInfo serviceInfo = PackageSignalCollector.getServices(collector)[i];
                String check = checkStrings[2];
                // Index 30 of entry 2 is '8' in the initial value, and the loop rewrites only
                // entry 6, so the else branch is not reached.
                char charAt = check.charAt(30);
                if (charAt == '8') {
                    checkStrings[6] = "";
                    builder.append(serviceInfo.name);
                    if (i != PackageSignalCollector.getServices(collector).length - 1) {
                        builder.append(decode(0, 1, 109));
                    }
                } else {
                    throw new RuntimeException();
                }
            }
            return collector.createHashSignal(HashUtils.hash(builder.toString().getBytes(decode(1, 5, 36)), HashAlgorithm.DEFAULT));
        }
        return collector.createErrorSignal(SignalResultCode.UNAVAILABLE);
    }

    static {
        initCheckStrings();
        initEncodedStrings();
    }
}
