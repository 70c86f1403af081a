package com.facebook.ads.redexgen.util;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A collector of one kind of signal; each one made gets the next signal id. */
public abstract class BaseSignalCollector {
    private static final AtomicInteger lastSignalId = new AtomicInteger();

    public final Context context;
    public final SignalConfig config;
    private final int signalId = lastSignalId.incrementAndGet();

    public BaseSignalCollector(Context context, SignalConfig config) {
        this.context = context;
        this.config = config;
    }

    public int getSignalId() {
        return signalId;
    }

    public abstract SignalGenerator createCollector(List<SignalCandidate> candidates);
}
