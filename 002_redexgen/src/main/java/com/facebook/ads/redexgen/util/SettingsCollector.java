/*
 * Builds a settings signal for a SettingsSignalCollector from a list of candidates. Each present
 * candidate's value is taken as a setting name and read through a SystemSetting, using the owner's
 * context and the given source. The resulting map goes back to the owner, which creates the
 * signal.
 */
package com.facebook.ads.redexgen.util;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public final class SettingsCollector implements SignalGenerator {

    public static String[] checkStrings;

    public static void initCheckStrings() {
        checkStrings = new String[]{"KqsHjcVsKr4wJQ8Ml4sZY", "w37EdYgCdKse0", "G9dFHAksCqColU4Tg", "ztwycM0shDyhWdbpSfJRpw3ZZ70WB", "Ra0z2eEdIGJ", "z0wyYKm6cKDyryIGezWRxw0j", "JnWEnk0WMyM0Fv97", "KhggCA4A0n5bisv"};
    }

    public final SettingsSignalCollector owner;
    public final List<SignalCandidate> entries;
    public final SettingsSource settingsSource;

    static {
        initCheckStrings();
    }

    public SettingsCollector(SettingsSignalCollector owner, List<SignalCandidate> candidates, SettingsSource settingsSource) {
        this.owner = owner;
        this.entries = candidates;
        this.settingsSource = settingsSource;
    }

    @Override
    public final TimedSignal generate() {
        // The map is keyed by setting name, so a name listed twice keeps only the SystemSetting
        // built last; absent candidates add nothing.
        HashMap<String, SystemSetting> map = new HashMap<>();

        for (SignalCandidate candidate : this.entries) {
            boolean present = candidate.isPresent();
            String[] strings = checkStrings;
            // Entries 7 and 0 start with lengths 15 and 21, so this guard does not throw.
            int firstLength = strings[7].length();
            if (firstLength == strings[0].length()) {
                throw new RuntimeException();
            }
            checkStrings[4] = "";
            if (present) {
                // The value is cast to String, so a present candidate holding a non-String value
                // raises ClassCastException.
                String name = (String) candidate.getValue();
                Context context = SettingsSignalCollector.getContext(this.owner);
                SystemSetting setting = new SystemSetting(context, name, this.settingsSource);
                map.put(name, setting);
            }
        }

        TimedSignal signal = SettingsSignalCollector.createSignal(this.owner, map);
        String[] strings = checkStrings;
        String first = strings[7];
        String second = strings[0];
        // After the replacement the two lengths are 28 and 20, still unequal, so later calls keep
        // passing the guard inside the loop.
        if (first.length() != second.length()) {
            checkStrings[7] = "0ByrKjqC3rESRTFktIm8mvYh0YvQ";
            checkStrings[0] = "GaJL2dvir8oKqfGwYV0u";
        }
        return signal;
    }
}
