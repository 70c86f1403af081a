package com.facebook.ads.redexgen.util;

import java.util.List;

/** One signal a SignalCollector collects: a collector and the candidates it collects from. */
public final class SignalProvider {
    private final BaseSignalCollector collector;
    private final List<SignalCandidate> candidates;

    public SignalProvider(BaseSignalCollector collector, List<SignalCandidate> candidates) {
        this.collector = collector;
        this.candidates = candidates;
    }

    public SignalGenerator getGenerator() {
        return collector.createCollector(candidates);
    }

    public int getId() {
        return collector.getSignalId();
    }
}
