/*
 * A named _0X base whose A05 pairs this instance with a string form of a value, using toString()
 * for non-null values and a fixed table string for null.
 */
package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import java.util.Arrays;

public abstract class d8<T> implements _0X<T> {
    public static byte[] A01;
    public final String A00;

    static {
        A04();
    }

    public d8(String name) {
        this.A00 = name;
    }

    // Decodes a string from the byte table.
    public static String A03(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) ((bytes[index] - key) - 21);
        }
        return new String(bytes);
    }

    public static void A04() {
        A01 = new byte[]{};
    }

    @Override
    public final String getName() {
        return this.A00;
    }

    /**
     * Null never reaches toString(); it becomes a fixed string from the table instead, so callers
     * may pass null safely.
     */
    public _0W A05(@Nullable T value) {
        String strValue;
        if (value == null) {
            strValue = A03(0, 4, 35);
        } else {
            strValue = value.toString();
        }
        return new _0W(this, strValue);
    }
}
