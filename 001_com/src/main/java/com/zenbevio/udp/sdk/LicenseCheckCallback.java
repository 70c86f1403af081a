package com.zenbevio.udp.sdk;

/**
 * Passed to a provider's license check; the store providers here make no check.
 */
public interface LicenseCheckCallback {
}
