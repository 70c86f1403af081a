/*
 * A signal whose value maps names to values and that carries its collector's signal id but no app
 * info. Size, JSON and equality each walk the map's entries and defer to each value's getSize,
 * appendTo and valueEquals.
 */
package com.facebook.ads.redexgen.util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A signal whose value maps names to values, such as settings or system properties. */
public final class MapSignal<V extends SignalValue> extends TimedSignal<Map<String, V>> {
    public final int signalId;

    public MapSignal(long timestamp, int signalId, Map<String, V> values, SignalType type) {
        super(timestamp, null, values, type);
        this.signalId = signalId;
    }

    @Override
    public int computeSize() {
        int size = 0;
        for (Map.Entry<String, V> entry : getValue().entrySet()) {
            // Keys count in the platform's default charset; a key "abc" whose value has size 4
            // adds 7.
            size += entry.getKey().getBytes().length + entry.getValue().getSize();
        }
        return size;
    }

    @Override
    public JSONObject addToJson(JSONObject jsonObject) throws JSONException {
        for (Map.Entry<String, V> entry : getValue().entrySet()) {
            // Each value writes itself under its key into the given object, which is returned for
            // chaining.
            entry.getValue().appendTo(entry.getKey(), jsonObject);
        }
        return jsonObject;
    }

    @Override
    public boolean isSameValue(TimedSignal<Map<String, V>> timedSignal) {
        Map<String, V> other = timedSignal.getValue();
        // The size check comes first, so once the loop finds every key of this map in the other
        // one, both maps hold the same keys.
        if (other == null || other.size() != getValue().size()) {
            return false;
        }
        for (Map.Entry<String, V> entry : getValue().entrySet()) {
            V otherValue = other.get(entry.getKey());
            // A key that the other map lacks, or maps to null, fails the match.
            if (otherValue == null || !entry.getValue().valueEquals(otherValue)) {
                return false;
            }
        }
        return true;
    }
}
