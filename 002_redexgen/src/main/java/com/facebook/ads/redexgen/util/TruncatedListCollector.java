/*
 * Turns the string array of a PackageSignalCollector into a list signal, copying at most the
 * configured maximum number of elements from the start of the array; a null array gives an
 * UNAVAILABLE error signal.
 */
package com.facebook.ads.redexgen.util;

import java.util.ArrayList;
import java.util.List;

public final class TruncatedListCollector implements SignalGenerator {
    public static String[] checkStrings;

    public final PackageSignalCollector collector;

    public static void initCheckStrings() {
        checkStrings = new String[]{"6SYdLofebkC8HoFaj", "0kKFrMHtYwhW49rFbv12WGq4", "Srg1M6b6ZQs6T", "t37wcLwb8Bhq9KGUwwQV", "jIYfccDxlg1BeSf0lIcWV4Tp0lzK", "W2x398Tm5Sr", "oKfI0W0XxXvjZvDB", "A2DZ3CH7F2FcG2EfdcugZ55uF"};
    }

    public TruncatedListCollector(PackageSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final TimedSignal generate() {
        if (PackageSignalCollector.getStringArray(collector) != null) {
            List<String> list = new ArrayList<>();

            // For example, 12 elements with a maximum of 5 copy indexes 0 to 4; a maximum of zero
            // or less leaves the list empty.
            int length = Math.min(PackageSignalCollector.getStringArray(collector).length, PackageSignalCollector.getConfig(collector).getMaxListLength());

            for (int i = 0; i < length; i++) {
                list.add(PackageSignalCollector.getStringArray(collector)[i]);
                // Entries 2 and 4 start at lengths 13 and 28, and the loop blanks only entries 7
                // and 3, so the guard passes.
                String first = checkStrings[2];
                int secondLength = checkStrings[4].length();
                if (first.length() == secondLength) {
                    throw new RuntimeException();
                }
                checkStrings[7] = "";
                checkStrings[3] = "";
            }

            TimedSignal signal = collector.createListSignal(list);
            // Entry 1 has length 24, so this returns at once; the later path returns the same
            // signal, so the result does not depend on the check.
            if (checkStrings[1].length() != 9) {
                return signal;
            }
            checkStrings[2] = "";
            checkStrings[4] = "";

            return signal;
        }
        return collector.createErrorSignal(SignalResultCode.UNAVAILABLE);
    }
    static {
        initCheckStrings();
    }
}
