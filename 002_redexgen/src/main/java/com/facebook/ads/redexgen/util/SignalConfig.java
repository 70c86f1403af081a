package com.facebook.ads.redexgen.util;

import java.util.concurrent.ScheduledExecutorService;

/** How signals are collected: what is kept, how much, how often and on which scheduler. */
public final class SignalConfig {
    private static final long SHORT_TIME_WINDOW_MS = 60_000L;
    private static final long DEFAULT_TIME_WINDOW_MS = 3_600_000L;

    private final SignalStorage storage;
    private final SignalSettings settings;
    private final CollectionMode collectionMode;
    private final ScheduledExecutorService scheduler;
    private final long collectionIntervalMs;
    private final int maxListLength;

    public SignalConfig(SignalStorage storage, SignalSettings settings,
                        CollectionMode collectionMode, ScheduledExecutorService scheduler,
                        long collectionIntervalMs, int maxListLength) {
        this.storage = storage;
        this.settings = settings;
        this.collectionMode = collectionMode;
        this.scheduler = scheduler;
        this.collectionIntervalMs = collectionIntervalMs;
        this.maxListLength = maxListLength;
    }

    /** How close in time two periodic or one-time signals must be to count as the same. */
    public static long getShortTimeWindowMs() {
        return SHORT_TIME_WINDOW_MS;
    }

    /** How close in time two other signals must be to count as the same. */
    public static long getDefaultTimeWindowMs() {
        return DEFAULT_TIME_WINDOW_MS;
    }

    public SignalStorage getStorage() {
        return storage;
    }

    public SignalSettings getSettings() {
        return settings;
    }

    public CollectionMode getCollectionMode() {
        return collectionMode;
    }

    public ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    public long getCollectionIntervalMs() {
        return collectionIntervalMs;
    }

    public int getMaxListLength() {
        return maxListLength;
    }
}
