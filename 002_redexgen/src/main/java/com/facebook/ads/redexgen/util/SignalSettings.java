package com.facebook.ads.redexgen.util;

/** The settings a signal configuration carries; the collectors read none of them yet. */
public final class SignalSettings {
}
