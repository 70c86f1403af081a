package com.facebook.ads.redexgen.util;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/** Makes one signal each time it is asked. */
public interface SignalGenerator {
    TimedSignal generate() throws UnsupportedEncodingException, NoSuchAlgorithmException;
}
