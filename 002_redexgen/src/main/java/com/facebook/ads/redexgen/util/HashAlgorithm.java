package com.facebook.ads.redexgen.util;

/** The message digests the library hashes with, by their MessageDigest names. */
public enum HashAlgorithm {
    FIRST("MD5"),
    SECOND("SHA-1"),
    THIRD("SHA-256"),
    DEFAULT("SHA-256");

    private final String name;

    HashAlgorithm(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
