/*
 * Turns the stored Uri into a call on the inherited A01: A0D reads two query parameters, maps one
 * to a JU constant, and passes the other, together with super.A02 and the extra-data map, to A93.
 */
package com.facebook.ads.redexgen.X;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Map;

public final class d5 extends _0f {
    public static byte[] A02;
    public static final String A03;
    static {
        A01();
        A03 = d5.class.getSimpleName();
    }

    public final Map<String, String> A01;
    public final Uri A00;

    /**
     * Keeps the Uri and the extra-data map as given; the other three arguments go to the _0f
     * constructor.
     */
    public d5(XQ adConfigContext, JS requestConfig, String key, Uri uri, Map<String, String> extraData) {
        super(adConfigContext, requestConfig, key);
        this.A00 = uri;
        this.A01 = extraData;
    }

    // Decodes a string from the byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A02, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Each byte in the slice has key plus 87 subtracted, wrapping within a byte, and the
            // result is built with the platform default charset.
            bytes[index] = (byte) ((bytes[index] - key) - 87);
        }
        return new String(bytes);
    }

    public static void A01() {
        A02 = new byte[]{};
    }

    @Override
    public final void A0D() {
        JU priority = JU.A05;
        String priorityStr = this.A00.getQueryParameter(A00(0, 8, 109));
        if (!TextUtils.isEmpty(priorityStr)) {
            try {
                // The parameter is used as an index into JU.values(), so "2" picks the third
                // constant; a negative or too-large index throws and falls into the catch below.
                priority = JU.values()[Integer.parseInt(priorityStr)];
            } catch (Exception e) {
                // An unparsable or out-of-range value keeps the default.
            }
        }
        super.A01.A93(super.A02, this.A01, this.A00.getQueryParameter(A00(8, 4, 21)), priority);
    }
}
