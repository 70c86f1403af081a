package com.facebook.ads.redexgen.util;

/**
 * What a signal is: a result code (DATA), or a value collected periodically, once, or from
 * system properties.
 */
public enum SignalType {
    DATA,
    PERIODIC,
    ONE_TIME,
    SYSTEM_PROPERTIES
}
