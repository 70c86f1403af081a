/*
 * Resolves an integer once and keeps it across launches in SharedPreferences. A07 returns at once
 * when LN.A03 is already LM.A02. Otherwise it feeds LN.A00 either the stored value or a freshly
 * computed one (LN.A04 on Android N and above, LN.A02 below), stores the computed one, and marks
 * LN.A03 as LM.A02 so later calls skip the work.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Arrays;

public final class TO extends Kt {
    public static byte[] A01;
    public static String[] A02;
    public final Context A00;

    static {
        A03();
        A01();
    }

    public TO(Context context) {
        this.A00 = context;
    }

    // Decodes an obfuscated string from the byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A01, offset, offset + length);
        int index = 0;
        while (true) {
            int size = bytes.length;
            if (A02[3].charAt(28) == 'p') {
                throw new RuntimeException();
            }
            A02[3] = "5OoN9L4igDpLd43Isn85R9QtCjV7YTN";
            if (index >= size) {
                break;
            }
            // Each byte is lowered by key plus 60.
            bytes[index] = (byte) (bytes[index] - key - 60);
            index++;
        }
        return new String(bytes);
    }

    public static void A01() {
        A01 = new byte[]{};
    }

    public static void A03() {
        A02 = new String[]{"g5fZtoyzOiiTgduDAE2zj97JyKYb", "nPZpKML6bBCz", "U7sLD9DV9gP6khoc8rTsN",
                "fhiQnuQDiEYeB3cCRh0i3J843KycN3A1", "614896xrr2MPWSkAXVMmv32obdQZi", "1hkAEDS2tGP0w5ndflB37csIFJ",
                "qVOi3yFcYHyNzNW", "kCtMAkEg016etlvib2ZnIBPYoVE"};
    }

    @Override
    public final void A07() {
        int minSdkVersion;
        if (LN.A03 == LM.A02) {
            return;
        }
        SharedPreferences preferences = Ke.A00(this.A00);
        String prefKey = A00(0, 16, 4);
        // -1 is the absent marker, so a stored value of -1 is recomputed like a missing one.
        int storedVersion = preferences.getInt(prefKey, -1);
        if (storedVersion != -1) {
            // A stored value skips recomputation entirely, even if the device API level changed
            // since it was written.
            LN.A00(storedVersion);
            if (A02[1].length() == A02[2].length()) {
                throw new RuntimeException();
            }
            A02[5] = "";
            LN.A03 = LM.A02;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            minSdkVersion = LN.A04(this.A00);
        } else {
            minSdkVersion = LN.A02(this.A00);
        }
        LN.A00(minSdkVersion);
        // commit() writes synchronously on the calling thread; its boolean result is not checked,
        // and LN.A03 is set either way.
        preferences.edit().putInt(prefKey, minSdkVersion).commit();
        LN.A03 = LM.A02;
    }
}
