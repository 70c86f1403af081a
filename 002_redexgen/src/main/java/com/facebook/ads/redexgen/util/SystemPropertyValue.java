/*
 * Reads one system property when constructed, through the reflective method that
 * SystemPropertiesCollector.getGetPropertyMethod returns. The superclass gets null when that
 * method is null or the invocation fails.
 */
package com.facebook.ads.redexgen.util;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.botdetection.signals.library.nativesignals.SystemPropertiesSignalCollector;

import java.lang.reflect.Method;

/**
 * A system property read through the method SystemPropertiesCollector found; the native signals
 * know it as SystemPropertiesSignalCollector.SystemProperty.
 */
public final class SystemPropertyValue extends SystemPropertiesSignalCollector.SystemProperty {
    public SystemPropertyValue(String name) {
        super(read(name));
    }

    @Nullable
    private static String read(String name) {
        Method getProperty = SystemPropertiesCollector.getGetPropertyMethod();
        if (getProperty == null) {
            return null;
        }
        try {
            // Invoked with a null receiver, so the method is treated as static. The cast is not
            // guarded, so a non-String result would throw ClassCastException.
            return (String) getProperty.invoke(null, name);
        } catch (ReflectiveOperationException e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
