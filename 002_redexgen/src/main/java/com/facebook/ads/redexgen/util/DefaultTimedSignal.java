/*
 * A DATA signal whose value is a SignalData result code; its size, JSON and equality all come from
 * that code.
 */
package com.facebook.ads.redexgen.util;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/** A signal that carries a result code (SignalData) in place of a value. */
public final class DefaultTimedSignal extends TimedSignal<SignalData> {
    public DefaultTimedSignal(long timestamp, @Nullable AppInfo appInfo, SignalData signalData) {
        super(timestamp, appInfo, signalData, SignalType.DATA);
    }

    @Override
    public int computeSize() {
        // Size is the length of the code's enum name, so a code whose name has five letters counts
        // 5.
        return getValue().code.name().length();
    }

    @Override
    public JSONObject addToJson(JSONObject jsonObject) throws JSONException {
        return jsonObject.put("data", getValue().toJson());
    }

    @Override
    public boolean isSameValue(TimedSignal<SignalData> timedSignal) {
        // Two signals match when they hold the same code, whatever their timestamps.
        return getValue().code == timedSignal.getValue().code;
    }
}
