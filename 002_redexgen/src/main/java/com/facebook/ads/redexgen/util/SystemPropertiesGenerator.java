/*
 * Builds one system-properties signal. Each present candidate's value is cast to a property name
 * and read into a SystemPropertyValue. The map from name to value then goes, with the owning
 * collector, to SystemPropertiesCollector.createSignal.
 */
package com.facebook.ads.redexgen.util;

import java.util.HashMap;
import java.util.List;

/** Reads the system properties that its candidates name into one signal. */
public final class SystemPropertiesGenerator implements SignalGenerator {
    private final SystemPropertiesCollector owner;
    private final List<SignalCandidate> candidates;

    public SystemPropertiesGenerator(SystemPropertiesCollector owner, List<SignalCandidate> candidates) {
        this.owner = owner;
        this.candidates = candidates;
    }

    @Override
    public TimedSignal generate() {
        HashMap<String, SystemPropertyValue> map = new HashMap<>();
        // Absent candidates are skipped, and a repeated name replaces its earlier entry, so each
        // name appears once in the map.
        for (SignalCandidate candidate : candidates) {
            if (candidate.isPresent()) {
                String name = (String) candidate.getValue();
                map.put(name, new SystemPropertyValue(name));
            }
        }
        return SystemPropertiesCollector.createSignal(owner, map);
    }
}
