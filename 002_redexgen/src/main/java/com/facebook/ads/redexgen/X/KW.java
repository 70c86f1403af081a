/*
 * Turns an ad-server response string into a KY result, and A07 is the entry point. A07 reads a
 * type field and sends it to A01 for the ads case or to A03 for the error case; an unknown type
 * falls back to a nested error object read by A02. A01 builds a _94 from the first placement and
 * adds a _92 for each ad that has a data object. A03 does the same for the config only, and on any
 * JSON failure falls back to A02 for just the message and code. A00 holds the one shared instance.
 */
package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KW {
    public static byte[] A01;
    public static String[] A02;
    public static KW A00;

    static {
        // Both tables must be filled before A00 is built, because every key lookup below goes
        // through A04, which reads A01.
        A06();
        A05();
        A00 = new KW();
    }

    public static void A06() {
        String[] strArr = new String[8];
        strArr[0] = "q8ZrTnW2vLd0cXe5";
        strArr[1] = "HpK3sUm9";
        strArr[2] = "bR7wYf1QzNc4tGh8";
        strArr[3] = "Lx2VdJ6k";
        strArr[4] = "mT5gP0aWs3";
        strArr[5] = "E9uCj4BnXo";
        strArr[6] = "Fy8iKz1Dq6Hr";
        strArr[7] = "Wc3Nh7OeRb5Mt0Ya9SpUg2Lk4V";
        A02 = strArr;
    }

    public static void A05() {
        byte[] bArr = new byte[0];
        A01 = bArr;
    }

    /**
     * Synchronized, but it only returns the instance the static block has already created.
     */
    public static synchronized KW A00() {
        return A00;
    }

    /**
     * Builds a TS with no config (null third argument); a missing code field gives 0.
     */
    private TS A02(JSONObject json) {
        String message = json.optString(A04(117, 7, 90), A04(0, 0, 92));
        int errorCode = json.optInt(A04(47, 4, 107), 0);
        return new TS(message, errorCode, null);
    }

    /**
     * Any JSONException, whether the array, its first element or the settings object is missing,
     * is caught and handed to A02 on the same response, so the caller still gets the message and
     * code.
     */
    private TS A03(JSONObject response) {
        try {
            JSONObject placement = response.getJSONArray(A04(124, 10, 89)).getJSONObject(0);
            _95 settings = _95.A00(placement.getJSONObject(A04(88, 10, 80)));
            String placementId = placement.optString(A04(103, 14, 56));
            String definitionId = placement.optString(A04(0, 19, 51));
            String message = response.optString(A04(117, 7, 90), A04(0, 0, 92));
            int errorCode = response.optInt(A04(47, 4, 107), 0);
            return new TS(message, errorCode, new _94(settings, placementId, definitionId));
        } catch (JSONException unused) {
            return A02(response);
        }
    }

    /**
     * Unlike A03, JSONExceptions here reach A07's caller. Only element 0 of the placement array is
     * read, and the ads array is optional: without it, adConfig carries no ads.
     */
    private TT A01(XQ adConfigContext, JSONObject response, long requestTime) throws JSONException {
        JSONObject placement = response.getJSONArray(A04(124, 10, 89)).getJSONObject(0);
        _94 adConfig = new _94(_95.A00(placement.getJSONObject(A04(88, 10, 80))), placement.optString(A04(103, 14, 56)), placement.optString(A04(0, 19, 51)));
        if (placement.has(A04(26, 3, 93))) {
            JSONArray ads = placement.getJSONArray(A04(26, 3, 93));
            int index = 0;
            while (true) {
                if (index >= ads.length()) {
                    break;
                }
                JSONObject ad = ads.getJSONObject(index);
                // Each ad goes to Jc.A07 with the request time before its fields are read.
                Jc.A07(adConfigContext, ad, requestTime, null);
                String adId = ad.optString(A04(19, 7, 8));
                String definitionId = ad.optString(A04(73, 15, 58));
                JSONObject adData = ad.optJSONObject(A04(51, 4, 46));
                JSONArray trackers = ad.optJSONArray(A04(134, 8, 9));
                if (adData != null) {
                    // trackers may be null, because optJSONArray returns null when the key is
                    // absent.
                    adConfig.A0A(new _92(adId, definitionId, adData, trackers));
                } else {
                    // An ad without a data object is not added. Instead it is reported as
                    // UNKNOWN_ERROR through the context's A0D() reporter, and the loop moves on to
                    // the next ad.
                    _0R errorReporter = adConfigContext.A0D();
                    int errorCode = AdErrorType.UNKNOWN_ERROR.getErrorCode();
                    // Tamper check on the guard strings
                    if (A02[7].length() != 26) {
                        throw new RuntimeException();
                    }
                    String[] strArr = A02;
                    strArr[5] = "";
                    strArr[3] = "";
                    errorReporter.A4Y(errorCode, A04(55, 18, 96));
                }
                index = index + 1;
            }
        }
        // Pairs the config with a top-level string from the response; optString gives an empty
        // string if that string is absent.
        return new TT(adConfig, response.optString(A04(29, 18, 33)));
    }

    // Decodes an obfuscated string from the byte table
    public static String A04(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(A01, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 36);
        }
        return new String(copyOfRange);
    }

    /**
     * Returns KY(KX.A04) for a null or empty response. Malformed JSON throws JSONException from
     * the JSONObject constructor.
     */
    public final KY A07(XQ adConfigContext, String response, long requestTime) throws JSONException {
        if (!TextUtils.isEmpty(response)) {
            JSONObject json = new JSONObject(response);
            String type = json.optString(A04(142, 4, 16));
            // The value 65535 marks no match and selects the default branch. The hashCode switch
            // only picks a candidate, and the equals check rejects strings that share the hash.
            char typeIndex = 65535;
            switch (type.hashCode()) {
                case 96432:
                    if (type.equals(A04(26, 3, 93))) {
                        typeIndex = 0;
                        break;
                    }
                    break;
                case 96784904:
                    if (type.equals(A04(98, 5, 44))) {
                        typeIndex = 1;
                        break;
                    }
                    break;
            }
            switch (typeIndex) {
                case 0: {
                    TT parsedAd = A01(adConfigContext, json, requestTime);
                    if (A02[7].length() != 26) {
                        throw new RuntimeException();
                    }
                    A02[4] = "";
                    return parsedAd;
                }
                case 1:
                    return A03(json);
                default:
                    // Reuses the key tested in case 1, this time as a nested object. If it is
                    // absent, control falls through to KY(KX.A04).
                    JSONObject error = json.optJSONObject(A04(98, 5, 44));
                    if (error != null) {
                        return A02(error);
                    }
                    break;
            }
        }
        return new KY(KX.A04);
    }
}
