/*
 * Reads one named setting when constructed, from the Settings table its source picks. It hands the
 * string to the superclass, or null when the setting is absent.
 */
package com.facebook.ads.redexgen.util;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.facebook.ads.internal.botdetection.signals.library.nativesignals.SystemPropertiesSignalCollector;

/** A setting read from the table of android.provider.Settings that its source names. */
public final class SystemSetting extends SystemPropertiesSignalCollector.SystemProperty {
    public SystemSetting(Context context, String name, SettingsSource source) {
        super(read(context.getContentResolver(), name, source));
    }

    private static String read(ContentResolver resolver, String name, SettingsSource source) {
        switch (source) {
            case SECURE:
                return Settings.Secure.getString(resolver, name);
            case GLOBAL:
                return Settings.Global.getString(resolver, name);
            // SYSTEM ends up here, as would any source not handled above. A null source never gets
            // this far, because switching on a null enum throws NullPointerException.
            default:
                return Settings.System.getString(resolver, name);
        }
    }
}
