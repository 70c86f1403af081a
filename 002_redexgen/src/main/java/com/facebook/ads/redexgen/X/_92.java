/*
 * Holds one ad's identifier, a second identifier string and its raw JSON, plus tracker entries
 * grouped by _96 type. The constructor parses the optional tracker array once, and A03 then hands
 * out the list for a given type.
 */
package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class _92 {
    public static byte[] A04;
    public final JSONObject A03;
    public final String A00;
    public final String A01;
    /**
     * Only the constructor fills this map. It stays empty when the tracker array is null or empty,
     * so A03 then returns null for every type.
     */
    public final Map<_96, List<String>> A02 = new HashMap<>();

    // Decodes a string from the encoded byte table.
    public static String A00(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A04, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key);
            bytes[i] = (byte) (bytes[i] ^ 6);
        }
        return new String(bytes);
    }

    public static void A01() {
        A04 = new byte[]{};
    }

    static {
        A01();
    }

    public _92(String adId, String definitionId, JSONObject jsonObject, @Nullable JSONArray trackers) {
        this.A00 = adId;
        this.A01 = definitionId;
        this.A03 = jsonObject;
        if (trackers != null && trackers.length() != 0) {
            // Every _96 type gets a list first, so each parsed type finds one. Types with no
            // entries keep an empty list rather than null.
            for (_96 trackerType : _96.values()) {
                this.A02.put(trackerType, new LinkedList<>());
            }
            for (int i = 0; i < trackers.length(); i++) {
                // Each element is parsed on its own. A non-object element, a missing field, or a
                // type name matching no _96 constant throws, and only that element is skipped.
                try {
                    JSONObject tracker = trackers.getJSONObject(i);
                    String typeName = tracker.getString(A00(0, 4, 35));
                    String entryValue = tracker.getString(A00(4, 3, 2));
                    // Upper-casing with Locale.US keeps the match against the enum constant names
                    // from depending on the device locale.
                    _96 trackerType = _96.valueOf(typeName.toUpperCase(Locale.US));
                    if (!TextUtils.isEmpty(entryValue)) {
                        List<String> list = this.A02.get(trackerType);
                        if (list != null) {
                            list.add(entryValue);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final String A02() {
        return this.A00;
    }

    public final JSONObject A04() {
        return this.A03;
    }

    @Nullable
    public final List<String> A03(_96 trackerType) {
        return this.A02.get(trackerType);
    }
}
