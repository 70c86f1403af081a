package com.facebook.ads.redexgen.X;

/** Whether the app's minimum SDK version is known yet. */
public enum LM {
    A00, // not read
    A02 // read
}
