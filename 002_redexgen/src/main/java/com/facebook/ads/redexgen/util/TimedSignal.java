/*
 * Holds one collected value with its timestamp, optional app info and SignalType. Subclasses
 * supply computeSize, addToJson and isSameValue, and the final methods here wrap the shared fields
 * around them. toJson writes DATA signals and null values under a shared decoded key and delegates
 * other types to addToJson. isSimilarTo combines value, package-name and time-window checks
 * selected by a CollectionMode set.
 */
package com.facebook.ads.redexgen.util;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimedSignal<T> {

    public static byte[] encodedBytes;

    public static final String TAG = TimedSignal.class.getSimpleName();

    public final long timestamp;
    @Nullable
    public final AppInfo appInfo;
    public final SignalType type;
    /**
     * For type DATA this must be a SignalData, since toJson casts it.
     */
    public final T value;

    static {
        initEncodedBytes();
    }

    public TimedSignal(long timestamp,
                       @Nullable AppInfo appInfo,
                       T value,
                       SignalType type) {
        this.timestamp = timestamp;
        this.appInfo = appInfo;
        this.value = value;
        this.type = type;
    }

    private final long getTimestamp() {
        return timestamp;
    }

    @Nullable
    private final AppInfo getAppInfo() {
        return appInfo;
    }

    private final SignalType getType() {
        return type;
    }

    // Decodes an obfuscated string from the encoded byte table.
    public static String decodeString(int offset, int size, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedBytes, offset, offset + size);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 94);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
    }

    @SuppressLint("CatchGeneralException")
    public final int getSize() {
        // Gives an approximate byte count: package-name bytes, plus 8 for the long timestamp, plus
        // the subclass amount. For example, a 15-byte package name and a computeSize of 20 give
        // 43; a failing computeSize is logged and adds nothing.
        int size = 0;
        if (getAppInfo() != null) {
            size += getAppInfo().getPackageName().getBytes().length;
        }
        size += 8;
        try {
            size += computeSize();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return size;
    }

    public final T getValue() {
        return value;
    }

    @SuppressLint({"BadMethodUse-android.util.Log.e", "CatchGeneralException"})
    public final JSONObject toJson(boolean includeSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (includeSource) {
                // Written in seconds as a float, e.g. 2500 ms becomes 2.5.
                jsonObject.put(decodeString(4, 1, 78), timestamp / 1000f);
            }
            if (appInfo != null && includeSource) {
                jsonObject.put(decodeString(0, 3, 32), appInfo.toJson());
            }
            // A non-DATA signal with a value is written by the subclass and returned at once.
            // Otherwise a DATA signal puts its SignalData under the shared key, and a null
            // non-DATA value gets a NULL_VALUE entry.
            if (type != SignalType.DATA && getValue() != null) {
                addToJson(jsonObject);
                return jsonObject;
            }
            String key = decodeString(3, 1, 80);
            if (type == SignalType.DATA) {
                jsonObject.put(key, ((SignalData) value).toJson());
            } else if (value == null) {
                jsonObject.put(key,
                        new SignalData(SignalResultCode.NULL_VALUE).toJson());
            }
            return jsonObject;
        } catch (Throwable t) {
            // Errors are logged and the object holds whatever fields were added before the
            // failure; the method never returns null.
            ErrorLogger.log(t);
            return jsonObject;
        }
    }

    public abstract int computeSize() throws Exception;

    public abstract JSONObject addToJson(JSONObject jsonObject)
            throws JSONException;

    public abstract boolean isSameValue(TimedSignal<T> timedSignal);

    public final boolean isSimilarTo(@Nullable TimedSignal<T> timedSignal,
                                     EnumSet<CollectionMode> collectionMode) {
        // A null other signal, or one of a different type, is never similar.
        if (timedSignal == null) {
            return false;
        }
        if (getType() != timedSignal.getType()) {
            return false;
        }
        // Two DATA signals are compared by value alone, whatever the mode set holds.
        if (getType() == SignalType.DATA && timedSignal.getType() == SignalType.DATA) {
            return isSameValue(timedSignal);
        }
        // Starts true, so an empty mode set makes any two same-typed non-DATA signals similar;
        // each selected mode can only turn the result false.
        boolean isEqual = true;

        if (collectionMode.contains(CollectionMode.VALUE)) {
            isEqual = isSameValue(timedSignal);
        }
        if (collectionMode.contains(CollectionMode.APP_INFO)) {
            // Both sides need app info; if either side's is null, the APP_INFO check fails.
            isEqual &= getAppInfo() != null
                    && timedSignal.getAppInfo() != null
                    && getAppInfo().getPackageName().equals(
                            timedSignal.getAppInfo().getPackageName());
        }
        if (collectionMode.contains(CollectionMode.TIMESTAMP)) {
            long timeWindow;
            // PERIODIC and ONE_TIME signals use the short window and other types the default. The
            // test is strict, e.g. timestamps 5000 ms apart with a 5000 ms window are not similar.
            if (getType() == SignalType.PERIODIC
                    || getType() == SignalType.ONE_TIME) {
                timeWindow = SignalConfig.getShortTimeWindowMs();
            } else {
                timeWindow = SignalConfig.getDefaultTimeWindowMs();
            }
            isEqual &= Math.abs(timestamp - timedSignal.timestamp) < timeWindow;
        }

        return isEqual;
    }
}
