package com.facebook.ads.redexgen.util;

/** Marks IpAddressSignal's delegating constructor; it has no members. */
public final class IpAddressSignalAccess {
    private IpAddressSignalAccess() {
    }
}
