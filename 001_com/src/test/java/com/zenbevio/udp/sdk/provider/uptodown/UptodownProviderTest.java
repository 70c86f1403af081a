/*
 * Checks, under Robolectric, that Md5.toMd5 renders its digest as lowercase hex.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UptodownProviderTest {

    @Test
    public void md5TokenIsLowerCaseHex() {
        // The expected string is the standard MD5 digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5.toMd5("abc"));
    }
}
