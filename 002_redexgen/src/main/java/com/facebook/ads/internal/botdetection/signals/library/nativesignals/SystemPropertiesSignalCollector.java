/*
 * Wraps one system property's text as a SignalValue that compares by value, sizes itself in bytes
 * and writes itself to JSON only when set.
 */
package com.facebook.ads.internal.botdetection.signals.library.nativesignals;

import androidx.annotation.Nullable;

import com.facebook.ads.redexgen.util.SignalValue;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/** Holds the value type of system property signals (util.SystemPropertyValue). */
public final class SystemPropertiesSignalCollector {
    private SystemPropertiesSignalCollector() {
    }

    /** A system value as text, or null when it is not set. */
    public static class SystemProperty implements SignalValue {
        @Nullable
        public final String value;

        public SystemProperty(@Nullable String value) {
            this.value = value;
        }

        @Override
        public boolean valueEquals(Object other) {
            // The cast is unchecked, so an argument that is not a SystemProperty throws
            // ClassCastException; two unset values compare equal.
            return Objects.equals(value, ((SystemProperty) other).value);
        }

        @Override
        public int getSize() {
            // Counts bytes in the default charset, not characters; an unset value counts 0.
            return value == null ? 0 : value.getBytes().length;
        }

        @Override
        public JSONObject appendTo(Object key, JSONObject json) throws JSONException {
            // An unset value leaves the JSON untouched instead of writing null.
            return value == null ? json : json.put((String) key, value);
        }
    }
}
