/*
 * Turns one installed package's PackageInfo into one-time signals: a hash string, a list of names
 * or an error code, each stamped with SystemClock.elapsedRealtime. The static getters hand the
 * package's services, providers and requested permissions to the code that builds a hash or list,
 * along with the config; any of these arrays may be null. Each signal carries the package name as
 * app info unless the config's collection mode is MINIMAL.
 */
package com.facebook.ads.redexgen.util;

import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signals of one installed package, from its PackageInfo: its services, its content providers
 * (the sources) and its requested permissions (the string array), hashed or listed by the
 * generators that are given this collector.
 */
public final class PackageSignalCollector {
    private final SignalConfig config;
    private final PackageInfo packageInfo;

    public PackageSignalCollector(SignalConfig config, PackageInfo packageInfo) {
        this.config = config;
        this.packageInfo = packageInfo;
    }

    @Nullable
    public static ServiceInfo[] getServices(PackageSignalCollector collector) {
        return collector.packageInfo.services;
    }

    @Nullable
    public static ProviderInfo[] getSources(PackageSignalCollector collector) {
        return collector.packageInfo.providers;
    }

    @Nullable
    public static String[] getStringArray(PackageSignalCollector collector) {
        return collector.packageInfo.requestedPermissions;
    }

    public static SignalConfig getConfig(PackageSignalCollector collector) {
        return collector.config;
    }

    public TimedSignal createHashSignal(String hash) {
        // The timestamp counts milliseconds since boot, so it is not a wall-clock date.
        return new ValueSignal<>(SystemClock.elapsedRealtime(), createAppInfo(), hash);
    }

    public TimedSignal createListSignal(List<String> list) {
        return new ValueSignal<>(SystemClock.elapsedRealtime(), createAppInfo(), list);
    }

    public TimedSignal createErrorSignal(SignalResultCode code) {
        return new DefaultTimedSignal(SystemClock.elapsedRealtime(), createAppInfo(), new SignalData(code));
    }

    @Nullable
    private AppInfo createAppInfo() {
        // In MINIMAL mode the signal names no package.
        return config.getCollectionMode() == CollectionMode.MINIMAL
                ? null
                : new AppInfo(packageInfo.packageName);
    }

    /** A one-time signal whose value is a hash or a list of names. */
    private static final class ValueSignal<T> extends TimedSignal<T> {
        ValueSignal(long timestamp, @Nullable AppInfo appInfo, T value) {
            // Every value signal is ONE_TIME, whether it holds a hash or a list.
            super(timestamp, appInfo, value, SignalType.ONE_TIME);
        }

        @Override
        public int computeSize() {
            // Size is the byte length of the value's string form; a list of "a" and "b" prints as
            // "[a, b]" and counts 6.
            return String.valueOf(getValue()).getBytes().length;
        }

        @Override
        public JSONObject addToJson(JSONObject jsonObject) throws JSONException {
            T value = getValue();
            // Lists go out as JSON arrays; any other value, such as a hash string, is put as it
            // is.
            return jsonObject.put("value", value instanceof List ? new JSONArray((List<?>) value) : value);
        }

        @Override
        public boolean isSameValue(TimedSignal<T> timedSignal) {
            // Only the values are compared; timestamps and app info play no part.
            return getValue().equals(timedSignal.getValue());
        }
    }
}
