/*
 * Holds settings parsed from a JSON object: a placement type, a set of integers, two flags, an
 * optional cookie list, and the time the object was created. A00 flattens the JSON into a string
 * map and passes it to the constructor. The constructor matches each known key first by hash and
 * then by equals, and writes the matching field. Unknown keys are ignored, and missing keys keep
 * the values set in the field initializers. A cookie list is also written into the WebView
 * CookieManager while the object is built. The getters return the fields, three of them scaled by
 * 1000.
 */
package com.facebook.ads.redexgen.X;

import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class _95 {
    public static byte[] A0G;
    /**
     * Log tag for the cookie warning: the class's simple name.
     */
    public static final String A0I = _95.class.getSimpleName();
    /**
     * Placement kept until a placement key is read.
     */
    public static final AdPlacementType A0H = AdPlacementType.UNKNOWN;
    public int A01 = -1;
    public int A00 = -1;
    public AdPlacementType A0B = A0H;
    public int A03 = 1;
    public int A0A = 0;
    public int A04 = 0;
    public int A05 = 20;
    public int A08 = 0;
    public int A09 = 1000;
    public int A06 = 10000;
    public int A07 = 200;
    public int A02 = 3600;
    public boolean A0D = false;
    public boolean A0E = false;
    public List<_93> A0C = null;
    /**
     * Taken from the clock when each instance is created, before the constructor body runs. A0C
     * returns it.
     */
    public final long A0F = System.currentTimeMillis();

    // Decodes a string from the encoded byte table.
    public static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A0G, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key);
            bytes[i] = (byte) (bytes[i] ^ 46);
        }
        return new String(bytes);
    }

    public static void A02() {
        A0G = new byte[]{};
    }

    /**
     * Null input gives null, not an object holding the defaults.
     */
    public static _95 A00(JSONObject json) {
        if (json == null) {
            return null;
        }
        Iterator<String> keys = json.keys();
        Map<String, String> values = new HashMap<>();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value is turned into text. JSONObject.NULL becomes the string null, and nested
            // arrays or objects become their JSON text, which the constructor parses again.
            values.put(key, String.valueOf(json.opt(key)));
        }
        return new _95(values);
    }

    static {
        A02();
    }

    public _95(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            // Maps each known key to the index of the setting it fills.
            char keyIndex = 65535;
            // The equals check after each hash match is needed because different strings can share
            // a hash code. Without it, a colliding key would set the wrong field.
            switch (key.hashCode()) {
                case -1899431321:
                    if (key.equals(A01(55, 18, 37))) {
                        keyIndex = 13;
                        break;
                    }
                    break;
                case -1561601017:
                    if (key.equals(A01(189, 17, 39))) {
                        keyIndex = 4;
                        break;
                    }
                    break;
                case -856794442:
                    if (key.equals(A01(283, 26, 39))) {
                        keyIndex = 11;
                        break;
                    }
                    break;
                case -726276175:
                    if (key.equals(A01(206, 15, 114))) {
                        keyIndex = 12;
                        break;
                    }
                    break;
                case -634541425:
                    if (key.equals(A01(73, 32, 32))) {
                        keyIndex = 5;
                        break;
                    }
                    break;
                case -553208868:
                    if (key.equals(A01(46, 9, 46))) {
                        keyIndex = 6;
                        break;
                    }
                    break;
                case 3575610:
                    if (key.equals(A01(221, 4, 86))) {
                        keyIndex = 0;
                        break;
                    }
                    break;
                case 700812481:
                    if (key.equals(A01(105, 26, 34))) {
                        keyIndex = 1;
                        break;
                    }
                    break;
                case 858630459:
                    if (key.equals(A01(309, 24, 25))) {
                        keyIndex = 2;
                        break;
                    }
                    break;
                case 986744879:
                    if (key.equals(A01(225, 27, 59))) {
                        keyIndex = 14;
                        break;
                    }
                    break;
                case 1085444827:
                    if (key.equals(A01(182, 7, 119))) {
                        keyIndex = 3;
                        break;
                    }
                    break;
                case 1183549815:
                    if (key.equals(A01(252, 31, 21))) {
                        keyIndex = 10;
                        break;
                    }
                    break;
                case 1230806061:
                    if (key.equals(A01(131, 20, 79))) {
                        keyIndex = 7;
                        break;
                    }
                    break;
                case 1503616961:
                    if (key.equals(A01(151, 16, 41))) {
                        keyIndex = 9;
                        break;
                    }
                    break;
                case 2002133996:
                    if (key.equals(A01(167, 15, 14))) {
                        keyIndex = 8;
                        break;
                    }
                    break;
            }
            // Each index writes a different field, so the unspecified order of map entries does
            // not change the result. An unmatched key leaves 65535 and writes nothing. Integer
            // keys other than index 14 go straight to Integer.parseInt, so a non-numeric value
            // throws NumberFormatException out of the constructor.
            switch (keyIndex) {
                case 0:
                    this.A0B = AdPlacementType.fromString(entry.getValue());
                    break;
                case 1:
                    this.A03 = Integer.parseInt(entry.getValue());
                    break;
                case 2:
                    this.A0A = Integer.parseInt(entry.getValue());
                    break;
                case 3:
                    this.A04 = Integer.parseInt(entry.getValue());
                    break;
                case 4:
                    this.A05 = Integer.parseInt(entry.getValue());
                    break;
                case 5:
                    this.A02 = Integer.parseInt(entry.getValue());
                    break;
                case 6:
                    // Boolean.parseBoolean gives true only for the text true, in any case. Any
                    // other value, including the string null, gives false.
                    this.A0D = Boolean.parseBoolean(entry.getValue());
                    break;
                case 7:
                    this.A0E = Boolean.parseBoolean(entry.getValue());
                    break;
                case 8:
                    this.A01 = Integer.parseInt(entry.getValue());
                    break;
                case 9:
                    this.A00 = Integer.parseInt(entry.getValue());
                    break;
                case 10:
                    this.A08 = Integer.parseInt(entry.getValue());
                    break;
                case 11:
                    this.A09 = Integer.parseInt(entry.getValue());
                    break;
                case 12:
                    this.A06 = Integer.parseInt(entry.getValue());
                    break;
                case 13:
                    // The parsed list stays on the object even if writing the cookies below fails.
                    this.A0C = _93.A01(entry.getValue());
                    try {
                        CookieManager cookieManager = CookieManager.getInstance();
                        // The current acceptance setting is saved here and restored after the
                        // writes, which need acceptance forced on.
                        boolean acceptCookie = cookieManager.acceptCookie();
                        cookieManager.setAcceptCookie(true);
                        for (_93 cookie : this.A0C) {
                            // Only cookies whose A05 returns true are written. Each uses its A01
                            // field as the URL and builds the cookie text from A00, A02, A01 and
                            // A04 joined by decoded separators.
                            if (cookie.A05()) {
                                cookieManager.setCookie(cookie.A01, cookie.A00 + A01(24, 1, 88) + cookie.A02 + A01(0, 8, 14) + cookie.A01 + A01(8, 9, 26) + cookie.A04() + A01(17, 7, 71));
                            }
                        }
                        // Before Lollipop, cookie changes reach storage through CookieSyncManager,
                        // so a sync is started. Later releases need no sync call here.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            CookieSyncManager.getInstance().startSync();
                        }
                        cookieManager.setAcceptCookie(acceptCookie);
                        break;
                    } catch (Exception e) {
                        // Any exception in this block is logged as a warning, including iterating
                        // a null list from _93.A01. The remaining keys are still processed.
                        Log.w(A0I, A01(25, 21, 52), e);
                        break;
                    }
                case 14:
                    try {
                        // Only this key tolerates a non-numeric value: it falls back to 200, the
                        // same as the field default.
                        this.A07 = Integer.parseInt(entry.getValue());
                        break;
                    } catch (NumberFormatException ignored) {
                        this.A07 = 200;
                        break;
                    }
            }
        }
    }

    public final int A03() {
        // Scales A02 by 1000 in int arithmetic; the default 3600 gives 3,600,000.
        return this.A02 * 1000;
    }

    public final int A04() {
        return this.A03;
    }

    public final int A05() {
        return this.A06;
    }

    public final int A06() {
        return this.A07;
    }

    public final int A07() {
        return this.A08;
    }

    public final int A08() {
        return this.A09;
    }

    public final int A09() {
        return this.A0A;
    }

    public final long A0A() {
        // A04 times 1000 is computed as an int and then widened to long. The default 0 gives 0,
        // and a value of 5 gives 5000.
        return this.A04 * 1000;
    }

    public final long A0B() {
        // Same scaling for A05: the default 20 gives 20,000.
        return this.A05 * 1000;
    }

    public final long A0C() {
        return this.A0F;
    }

    public final AdPlacementType A0D() {
        return this.A0B;
    }

    public final boolean A0E() {
        return this.A0D;
    }

    public final boolean A0F() {
        return this.A0E;
    }
}
