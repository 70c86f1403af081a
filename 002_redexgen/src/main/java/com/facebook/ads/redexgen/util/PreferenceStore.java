/*
 * Keeps a short newest-first list of recorded strings, one saved string and a boolean marker in
 * the preferences that PreferencesHelper returns for the stored context. recordEntry prepends each
 * value, trims the list to five entries and sets the marker when the value matches one particular
 * decoded string. loadInto copies the three stored strings into a caller's map, and isFlagSet
 * reads the marker.
 */
package com.facebook.ads.redexgen.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Map;

public final class PreferenceStore {
    public static byte[] encodedBytes;
    public static String[] decodedStrings;
    public final Context context;

    static {
        initDecodedStrings();
        initEncodedBytes();
    }

    public PreferenceStore(Context context) {
        this.context = context;
    }

    // Subtractive decode of a slice of encodedBytes; decodedStrings act as a tamper check
    public static String decode(int start, int length, int key) {
        byte[] decoded = Arrays.copyOfRange(encodedBytes, start, start + length);
        for (int i = 0; i < decoded.length; i++) {
            byte b = decoded[i];
            // The lengths start at 23 and 16 and are reset to 19 and 26 on each pass, so they
            // never match here.
            if (decodedStrings[7].length() == decodedStrings[5].length()) {
                throw new RuntimeException();
            }
            decodedStrings[7] = "1a1qQQkjnjZzRyj3KKH";
            decodedStrings[5] = "BCuDGnxYNjZ7NYJTxebj0KGjbo";
            // Subtracts the key plus 7, with byte wraparound; key 33 takes 40 off each byte.
            decoded[i] = (byte) (b - key - 7);
        }
        return new String(decoded);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[]{"RVy3iiSyivQsxtUC4s", "gbEudW1H9bX", "KpSBmZprSimEFBJUU5RzSuego", "Ug2JEjoNGlM3rn", "3R8RggNAwvB42k8Iv5eSzdlqUHu1o3", "Jxqc4vK9bBY13wh5", "wmZvKe0u4D6RSk0ceIWm2Q", "TWy4GQmn5seBsKRpwVucHDm"};
    }

    // Cuts the text off at the fifth separator, keeping at most five entries
    private void trimToLimit(StringBuilder sb) {
        int count = 0;
        int idx = 0;
        while ((idx = sb.indexOf(decode(0, 1, 62), idx)) != -1) {
            // With six entries, the fifth separator sits before the sixth entry, so the sixth
            // entry and everything after it are dropped.
            if (++count == 5) {
                sb.delete(idx, sb.length());
                return;
            }
            // Searching from one past the match avoids finding the same separator again.
            idx++;
        }
    }

    public final void recordEntry(String s) {
        SharedPreferences prefs = PreferencesHelper.getPreferences(context);
        String entriesKey = decode(16, 17, 33);
        String previous = prefs.getString(entriesKey, null);
        StringBuilder sb = new StringBuilder(s);
        // The new value goes first, so the oldest entries are the ones that get trimmed.
        if (previous != null) {
            sb.append(',');
            sb.append(previous);
        }
        trimToLimit(sb);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(entriesKey, sb.toString());
        if (decode(74, 6, 73).equals(s)) editor.putBoolean(decode(1, 15, 49), true);
        // apply writes asynchronously, and it writes the list and the marker in one edit.
        editor.apply();
    }

    public final void saveString(String string) {
        PreferencesHelper.getPreferences(context).edit().putString(decode(54, 20, 63), string).apply();
    }

    public final void loadInto(Map<String, String> outValues) {
        SharedPreferences prefs = PreferencesHelper.getPreferences(context);

        // A zero-length decode serves as the default, so each key gets a non-null entry even when
        // nothing was stored.
        outValues.put(decode(33, 21, 62), prefs.getString(decode(33, 21, 62), decode(0, 0, 75)));
        outValues.put(decode(54, 20, 63), prefs.getString(decode(54, 20, 63), decode(0, 0, 75)));
        outValues.put(decode(16, 17, 33), prefs.getString(decode(16, 17, 33), decode(0, 0, 75)));
    }

    public final boolean isFlagSet() {
        return PreferencesHelper.getPreferences(context).getBoolean(decode(1, 15, 49), false);
    }
}
