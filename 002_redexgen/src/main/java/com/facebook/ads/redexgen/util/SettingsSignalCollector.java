/*
 * Collects the named settings of one settings source: createCollector passes this owner, the
 * candidates and the source to a SettingsCollector. The static helpers expose the context and wrap
 * a map of names to settings as a PERIODIC MapSignal.
 */
package com.facebook.ads.redexgen.util;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

/** Collects the settings its candidates name from one table of android.provider.Settings. */
public final class SettingsSignalCollector extends BaseSignalCollector {
    private final SettingsSource settingsSource;

    public SettingsSignalCollector(Context context, SignalConfig config, SettingsSource settingsSource) {
        super(context, config);
        this.settingsSource = settingsSource;
    }

    public static Context getContext(SettingsSignalCollector owner) {
        return owner.context;
    }

    public static TimedSignal createSignal(SettingsSignalCollector owner, HashMap<String, SystemSetting> map) {
        // The signal takes this collector's id, which stays fixed from construction, and is
        // PERIODIC, unlike the one-time package signals.
        return new MapSignal<>(SystemClock.elapsedRealtime(), owner.getSignalId(), map, SignalType.PERIODIC);
    }

    @Override
    public SignalGenerator createCollector(List<SignalCandidate> candidates) {
        return new SettingsCollector(this, candidates, settingsSource);
    }
}
