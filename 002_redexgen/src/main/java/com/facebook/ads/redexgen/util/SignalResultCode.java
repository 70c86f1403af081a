package com.facebook.ads.redexgen.util;

/** Why a signal carries no value. */
public enum SignalResultCode {
    UNAVAILABLE,
    NO_GENERATOR,
    NULL_VALUE,
    EXCEPTION
}
