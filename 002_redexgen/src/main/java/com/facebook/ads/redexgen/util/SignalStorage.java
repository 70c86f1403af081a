/*
 * Holds the state kept between collections. The time of the last periodic collection is set at
 * construction and can be changed through its setter. The signals JSON stays null until
 * storeSignals is first called.
 */
package com.facebook.ads.redexgen.util;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** What is kept between collections: the signals of the last periodic collection and when it ran. */
public final class SignalStorage {
    private long lastPeriodicCollectionTimeMs;
    @Nullable
    private JSONObject signals;

    public SignalStorage(long lastPeriodicCollectionTimeMs) {
        this.lastPeriodicCollectionTimeMs = lastPeriodicCollectionTimeMs;
    }

    public long getLastPeriodicCollectionTimeMs() {
        return lastPeriodicCollectionTimeMs;
    }

    public void setLastPeriodicCollectionTimeMs(long lastPeriodicCollectionTimeMs) {
        this.lastPeriodicCollectionTimeMs = lastPeriodicCollectionTimeMs;
    }

    /**
     * Null before the first storeSignals call, so callers must check it before reading.
     */
    @Nullable
    public JSONObject getSignals() {
        return signals;
    }

    public void storeSignals(JSONObject signals) {
        this.signals = signals;
    }
}
