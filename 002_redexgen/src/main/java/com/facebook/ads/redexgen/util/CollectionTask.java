package com.facebook.ads.redexgen.util;

/** The scheduled run of a signal collector: it collects when due and schedules the next run. */
public final class CollectionTask implements Runnable {
    private final SignalCollector collector;

    public CollectionTask(SignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.maybeCollect();
    }
}
