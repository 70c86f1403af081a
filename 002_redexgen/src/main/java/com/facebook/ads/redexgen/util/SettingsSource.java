package com.facebook.ads.redexgen.util;

/** The table of android.provider.Settings a setting is read from. */
public enum SettingsSource {
    SYSTEM,
    SECURE,
    GLOBAL
}
