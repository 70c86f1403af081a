/*
 * Locates a system-properties class through the context class loader, finds a public
 * one-String-argument method on it, and keeps both in static fields for the generators it creates.
 * It also wraps maps of property values into timestamped SYSTEM_PROPERTIES signals. Each
 * constructor call reloads the class and then looks up the method again, so the most recently
 * constructed instance decides what the shared fields hold. createCollector hands this collector
 * and the candidate list to a SystemPropertiesGenerator, and createSignal is the static entry
 * point to buildSignal.
 */
package com.facebook.ads.redexgen.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class SystemPropertiesCollector extends BaseSignalCollector
{
    public static String[] checkStrings;
    public static byte[] encodedStrings;

    public static void initEncodedStrings()
    {
        encodedStrings = new byte[]{};
    }

    public static void initCheckStrings()
    {
        checkStrings = new String[]{"SsVQL76jYslVqW7U9KmeHKYhWl", "tjiuAmggbcLY5p", "651QbfDSubXCJBBwrBn", "6TGmHAC88kl", "RuvBt7wQaURT6w8XXqQcTvo6zsqZei", "hofgf2dY5deD9wA5A", "QZCW3dTLFRIMVAqyGI8Cu3", "hn0geLXtgeACX"};
    }

    /**
     * Subtracts key and 57 from each copied byte, wrapping within the byte range; for example, 120
     * with key 3 becomes 60.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 57);
        }
        return new String(bytes);
    }

    /**
     * A static bridge so that code outside this class can reach the private buildSignal for a
     * given collector.
     */
    public static TimedSignal createSignal(SystemPropertiesCollector collector, HashMap<String, SystemPropertyValue> map) {
        return collector.buildSignal(map);
    }

    public static Class getSystemPropertiesClass() {
        return systemPropertiesClass;
    }

    public static Method getGetPropertyMethod() {
        return getPropertyMethod;
    }

    /**
     * The timestamp comes from SystemClock.elapsedRealtime, which counts time since boot, and the
     * id comes from the base class's getSignalId.
     */
    @SuppressLint("Nullable Dereference")
    private TimedSignal buildSignal(HashMap<String, SystemPropertyValue> map) {
        return new MapSignal<>(SystemClock.elapsedRealtime(), getSignalId(), map, SignalType.SYSTEM_PROPERTIES);
    }

    /**
     * Returns null when the class was not loaded, or when the method is missing, logging the
     * NoSuchMethodException in that second case. It reads systemPropertiesClass, so
     * loadPropertiesClass must run first. The guard checks index 14 of entry 0, which is '7' and
     * is never rewritten; only entries 2 and 7 are.
     */
    @Nullable
    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    public static Method findPropertyMethod() {
        if (checkStrings[0].charAt(14) != '7') {
            throw new RuntimeException();
        }
        String[] strings = checkStrings;
        strings[2] = "";
        strings[7] = "";
        try {
            Class[] parameterTypes = {String.class};
            if (systemPropertiesClass == null) {
                return null;
            }
            return systemPropertiesClass.getMethod(decode(82, 3, 59), parameterTypes);
        } catch (NoSuchMethodException e) {
            Log.e(logTag, decode(27, 28, 11), e);
            return null;
        }
    }

    /**
     * Loads the class by its decoded name through the context's class loader, logging and
     * returning null if the class cannot be found.
     */
    @Nullable
    @SuppressLint({"BadMethodUse-android.util.Log.e"})
    public static Class loadPropertiesClass(Context context) {
        try {
            return context.getClassLoader().loadClass(decode(55, 27, 117));
        } catch (ClassNotFoundException e) {
            Log.e(logTag, decode(0, 27, 98), e);
            return null;
        }
    }

    static {
        // logTag is assigned here because it is a static final field without an initializer; the
        // class and method fields stay null until a constructor runs.
        initCheckStrings();
        initEncodedStrings();
        logTag = SystemPropertiesCollector.class.getSimpleName();
    }

    @Nullable
    public static Class systemPropertiesClass;
    @Nullable
    public static Method getPropertyMethod;
    public static final String logTag;
    public final Context context;

    public SystemPropertiesCollector(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
        this.context = context;
        // The order matters: findPropertyMethod reads the systemPropertiesClass set on this line.
        systemPropertiesClass = loadPropertiesClass(this.context);
        getPropertyMethod = findPropertyMethod();
    }

    @Override
    public final SignalGenerator createCollector(List<SignalCandidate> list) {
        return new SystemPropertiesGenerator(this, list);
    }
}
