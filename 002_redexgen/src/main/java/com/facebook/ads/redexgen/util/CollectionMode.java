package com.facebook.ads.redexgen.util;

/**
 * How much a collection keeps: MINIMAL leaves out the app info; VALUE, APP_INFO and TIMESTAMP
 * name the parts two signals are compared on.
 */
public enum CollectionMode {
    MINIMAL(0),
    VALUE(1),
    APP_INFO(2),
    TIMESTAMP(3);

    private final int id;

    CollectionMode(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
