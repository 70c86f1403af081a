/*
 * Parses one JSON object into an immutable record. A00 reads plain strings, an activation type, a
 * URL array and a nested key/value object, and passes them to the constructor, which keeps them in
 * final fields. Getters expose most of them, several through the _0i interface. Every key name
 * comes from A01 reading the byte table, so the static block must fill A08 and A09 before any
 * parse.
 */
package com.facebook.ads.redexgen.X;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class cp implements _0i {
    public static byte[] A08;
    public static String[] A09;
    public final String A01;

    // Decodes an offset-obfuscated string from a slice of the byte table.
    public static String A01(int i, int i2, int i3) {
        byte[] bArr = A08;
        byte[] copyOfRange = Arrays.copyOfRange(bArr, i, i2 + i);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            // The byte casts make both subtractions wrap, so every result stays in the signed byte
            // range.
            copyOfRange[i4] = (byte) (copyOfRange[i4] - i3);
            copyOfRange[i4] = (byte) (copyOfRange[i4] - 119);
        }
        return new String(copyOfRange);
    }

    /**
     * Returns the value stored from the last argument of the constructor.
     */
    @Nullable
    public final String A06() {
        return this.A03;
    }

    @Override
    public final String A62() {
        return this.A02;
    }

    /**
     * Returns the first constructor argument, field A04, not field A05.
     */
    public final String A05() {
        return this.A04;
    }

    /**
     * Returns the second constructor argument, held in A01.
     */
    public final String A04() {
        return this.A01;
    }

    @Override
    public final Collection<String> A6L() {
        return this.A06;
    }

    @Override
    public final _0h A6m() {
        return this.A00;
    }

    public static void A02() {
        A08 = new byte[]{78, 80, 97, 86, 99, 78, 97, 86, 92, 91, 76, 80, 92, 90, 90, 78, 91, 81, 45, 62, 52, 53, 68, 53, 51, 68, 57, 63, 62, 47, 67, 68, 66, 57, 62, 55, 67, 84, 93, 82, 97, 104, 95, 99, 84, 83, 78, 82, 95, 92, 34, 39, 47, 26, 37, 34, 29, 26, 45, 34, 40, 39, 24, 27, 30, 33, 26, 47, 34, 40, 43, 24, 12, 29, 22, 32, 27, 14, 6, 21, 2, 5, 2, 21, 2, 83, 70, 82, 86, 70, 84, 85, 64, 74, 69};
    }

    /**
     * Holds the first, sixth and last arguments, the values map, the id, the activation type and
     * the URLs, set once in the constructor.
     */
    public final String A04;
    public final String A05;
    @Nullable
    public final String A03;
    public final Map<String, String> A07;
    public final String A02;
    public final _0h A00;
    public final Collection<String> A06;

    /**
     * A null argument returns null; an absent string key yields an empty string from optString,
     * not null.
     */
    public static cp A00(JSONObject json) {
        if (json == null) {
            return null;
        }
        String optString = json.optString(A01(71, 6, 52));
        String optString2 = json.optString(A01(0, 18, 118));
        String optString3 = json.optString(A01(85, 10, 106));
        String id = Lb.A02(json, A01(18, 2, 83));
        _0h activationType = _0h.A00(json.optString(A01(50, 21, 66)));
        JSONArray urlArray = null;
        try {
            // An absent key yields an empty string, which the JSONArray constructor rejects with
            // JSONException, leaving urlArray null.
            urlArray = new JSONArray(json.optString(A01(20, 17, 89)));
        } catch (JSONException e) {
            // A09[5] starts with 'E' at index 24, so the first failure takes this branch and
            // writes a string with 'S' there. Later failures take it again, and the throw is not
            // reached while A09 keeps these values.
            String str = A09[5];
            if (str.charAt(24) != 'W') {
                A09[5] = "NnTdh1f7s17QSpWRfedLId52SOGDRvmS";
                e.printStackTrace();
            } else {
                throw new RuntimeException();
            }
        }
        // urlArray is still null here when parsing failed.
        Collection<String> urls = _0j.A01(urlArray);
        JSONObject valuesJson = json.optJSONObject(A01(77, 8, 42));
        Map<String, String> values = new HashMap<>();
        // optJSONObject gives null when the key is absent or not an object, which leaves the map
        // empty.
        if (valuesJson != null) {
            Iterator<String> keys = valuesJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, valuesJson.optString(key));
            }
        }
        // Argument order sets A04, A01, A00, A06, A07, A05, A02 and A03.
        return new cp(optString, optString2, activationType, urls, values, optString3, id, Lb.A02(json, A01(37, 13, 120)));
    }

    /**
     * Stores each argument as passed, without copying the collection or map.
     */
    public cp(String str, String str2, _0h activationType, Collection<String> urls, Map<String, String> values, String str3, String id, @Nullable String str5) {
        this.A04 = str;
        this.A01 = str2;
        this.A00 = activationType;
        this.A06 = urls;
        this.A07 = values;
        this.A05 = str3;
        this.A02 = id;
        this.A03 = str5;
    }

    static {
        // Both tables must be set before A00 runs: A01 reads A08 and the catch block reads and
        // writes A09.
        A02();
        A03();
    }

    public static void A03() {
        A09 = new String[]{"Au9Tx2MLGxPawmyGp4VMLGjpQA39FslW", "GnnKhjlbtMIkXUPekRwb9Dm0Q508zVS5", "RmSkJZMDnnhFea0a7sYUxlGKprnl1rfB", "Bbklx", "KGT", "eoJcQoMOecK4OKXVMZAkEff9EgYdIE2a", "QvfnqxUGDLahUCD15g6FJXpoY", "y1BQiuCN7SXyhOoR9Md64bP5xHU"};
    }
}
