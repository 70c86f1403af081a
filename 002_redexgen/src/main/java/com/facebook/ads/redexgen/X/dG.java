package com.facebook.ads.redexgen.X;

/** A cached file that could not be kept. */
public class dG extends Exception {
    public dG(String message) {
        super(message);
    }

    public dG(String message, Throwable cause) {
        super(message, cause);
    }
}
