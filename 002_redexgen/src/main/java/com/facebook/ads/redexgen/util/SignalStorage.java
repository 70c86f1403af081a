package com.facebook.ads.redexgen.util;

/** What is kept between collections: when the last periodic collection ran. */
public final class SignalStorage {
    private final long lastPeriodicCollectionTimeMs;

    public SignalStorage(long lastPeriodicCollectionTimeMs) {
        this.lastPeriodicCollectionTimeMs = lastPeriodicCollectionTimeMs;
    }

    public long getLastPeriodicCollectionTimeMs() {
        return lastPeriodicCollectionTimeMs;
    }
}
