/*
 * Reports, for an ad config context, whether the device keyguard is locked, the host activity's
 * window type and two keyguard-related window flags, as a map of string pairs. getWindowInfo fills
 * the map step by step. Any exception goes to reportError, which logs it locally and to the
 * context's ad logger, and the map is returned with whatever entries were gathered so far. Every
 * key and message comes from decode, which reads the byte and string arrays that the static block
 * fills before TAG is set.
 */
package com.facebook.ads.redexgen.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class KeyguardWindowInfo {
    public static byte[] encodedBytes;
    public static String[] decodedStrings;
    public static final String TAG;

    static {
        // Both arrays are filled first because decode reads them on every call, including the call
        // that reportError makes alongside TAG.
        initDecodedStrings();
        initEncodedBytes();
        TAG = KeyguardWindowInfo.class.getSimpleName();
    }

    // XOR-decodes a slice of encodedBytes; decodedStrings act as a tamper check
    public static String decode(int start, int length, int key) {
        byte[] decoded = Arrays.copyOfRange(encodedBytes, start, start + length);
        int i = 0;
        while (true) {
            // The two entries start at equal lengths of 13 characters each and are cleared to
            // empty on every pass, so this check keeps passing.
            if (decodedStrings[3].length() != decodedStrings[0].length()) {
                throw new RuntimeException();
            }
            decodedStrings[3] = "";
            decodedStrings[0] = "";
            if (i >= decoded.length) {
                return new String(decoded);
            }
            // The key and 48 fold into one mask; for key 39 that mask is 39 ^ 48 = 23.
            decoded[i] = (byte) (decoded[i] ^ key ^ 48);
            i++;
        }
    }

    public static Map<String, String> getWindowInfo(AdConfigContext adConfigContext) {
        Map<String, String> hashMap = new HashMap<>();
        // A null context yields an empty map instead of an exception.
        if (adConfigContext == null) return hashMap;
        int flags;
        try {
            hashMap.put(decode(40, 3, 0), String.valueOf(isKeyguardLocked(adConfigContext)));
            Activity activity = adConfigContext.getActivity();
            // The keyguard entry is already in the map, so a missing activity or window still
            // returns that one entry.
            if (activity == null) return hashMap;
            Window activityWindow = activity.getWindow();
            if (activityWindow == null) return hashMap;
            flags = activityWindow.getAttributes().flags;
            int windowType = activityWindow.getAttributes().type;

            hashMap.put(decode(58, 2, 39), Integer.toString(windowType));
        } catch (Exception e) {
            // A failure here, including one inside isKeyguardLocked, leaves only the entries put
            // before it.
            reportError(adConfigContext, e);
            return hashMap;
        }
        String enabledStr = decode(1, 1, 118);
        String disabledStr = decode(0, 1, 79);
        try {
            // Each flag is tested by masking, and any set bit gives the enabled string, otherwise
            // the disabled one; both flag entries share this pair of values.
            hashMap.put(decode(48, 5, 39), (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD & flags) > 0 ? enabledStr : disabledStr);
        } catch (Exception e) {
            reportError(adConfigContext, e);
            return hashMap;
        }
        String showWhenLockedVal = ((WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED & flags) > 0) ? enabledStr : disabledStr;
        if (decodedStrings[6].length() == 6) {
            throw new RuntimeException();
        }
        decodedStrings[7] = "";
        try {
            hashMap.put(decode(53, 5, 50), showWhenLockedVal);
        } catch (Exception e) {
            reportError(adConfigContext, e);
        }
        return hashMap;
    }

    private static void reportError(AdConfigContext adConfigContext, Exception e) {
        // Logs under the class's simple name, then reports the same exception to the context's ad
        // logger with the default error code.
        Log.e(TAG, decode(2, 30, 15), e);
        adConfigContext.getAdLogger().logError(decode(43, 5, 77), ErrorCode.DEFAULT_ERROR, new ServiceRequest(e));
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[]{"y2B53Qh4MyMTD", "qj7lGboY6a1u63i58ed4H", "smGFQ7YkS", "nICmLAqI9LfZz", "7D9G6H3A5gtWmhJU", "uZBTvUYQSAxTNgQLJjKCI6fR5ie", "ytMCVQvsIkT", "iwtHUhql34VmXyLChx"};
    }

    public static boolean hasWindowInfo(AdConfigContext adConfigContext) {
        // The keyguard entry is put first, so this is true for any non-null context unless that
        // first step throws.
        return !CollectionUtils.isEmpty(getWindowInfo(adConfigContext));
    }

    public static boolean isKeyguardLocked(AdConfigContext adConfigContext) {
        KeyguardManager keyguardManager = (KeyguardManager) adConfigContext.getSystemService(decode(32, 8, 57));
        // A missing keyguard service counts as not locked.
        return keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
    }
}
