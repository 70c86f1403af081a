/*
 * Gathers signals from registered providers into one JSONObject keyed by provider id. It writes
 * that object to the storage taken from the config and records when the collection ran.
 * maybeCollect compares the time since the last stored collection with the configured interval.
 * When a collection is due it collects now and schedules a CollectionTask a full interval later;
 * otherwise it schedules one for the remaining time. A provider with no generator, or whose
 * generator throws, still gets an entry describing that outcome.
 */
package com.facebook.ads.redexgen.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SignalCollector {

    public static byte[] encodedBytes;
    public static String[] stringTable;

    public final SignalStorage storage;
    public final SignalConfig config;
    public final SignalSettings settings;
    public final Context context;
    /**
     * A HashSet, so providers are deduplicated by equals and hashCode, and iteration order, and
     * with it JSON insertion order, is unspecified.
     */
    public final Set<SignalProvider> providers;

    public int pendingCount;

    static {
        initStringTable();
        initEncodedBytes();
    }

    public SignalCollector(Context context, SignalConfig config) {
        this.config = config;
        this.context = context;
        providers = new HashSet<>();
        storage = config.getStorage();
        settings = config.getSettings();
    }

    @Nullable
    private AppInfo createAppInfo() {
        // In MINIMAL mode no AppInfo is attached; otherwise a null context falls back to a decoded
        // package name.
        if (config.getCollectionMode() == CollectionMode.MINIMAL) {
            return null;
        } else {
            String packageName = context == null
                    ? decodeString(0, 0, 85)
                    : context.getPackageName();
            return new AppInfo(packageName);
        }
    }

    // Decodes an obfuscated string from the encoded byte table.
    public static String decodeString(int offset, int size, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedBytes, offset, offset + size);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 121);
        }
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
    }

    public static void initStringTable() {
        stringTable = new String[]{"EJGv5kVt0wQkR2Rg", "swgsTNaeRhEn", "xj68uKQjdj3RudbF39dM08jIQZ", "i3Xxtax5RXrudKB44hjM", "iQboAcQTE", "xzf2i2fMNW71NJQmSEUidYqF3cMim8x", "qtANRfelmKr7tW7mVQWU8iz", "XQ4jVC7Jm6TcMZ"};
    }

    @SuppressLint("CatchGeneralException")
    private void collectAll(long collectionTimestamp) {
        try {
            final JSONObject allSignals = new JSONObject();

            for (SignalProvider provider : providers) {
                SignalGenerator generator = provider.getGenerator();

                TimedSignal<?> timedSignal;

                // A missing generator becomes a NO_GENERATOR result stamped with elapsedRealtime,
                // which counts time since boot, not wall-clock time.
                if (generator == null) {
                    long timestamp = SystemClock.elapsedRealtime();

                    AppInfo appInfo = createAppInfo();

                    SignalData signalData = new SignalData(SignalResultCode.NO_GENERATOR);

                    timedSignal = new DefaultTimedSignal(timestamp, appInfo, signalData);
                } else {
                    try {
                        timedSignal = generator.generate();
                    } catch (Throwable t) {
                        // A throwing generator becomes a failure signal, so one failing provider
                        // does not drop the others from the batch.
                        timedSignal = SignalFailure.fromException(context.getPackageName(), t);
                    }
                }

                // The key is the provider id as text, so a later provider with the same id
                // overwrites an earlier entry. toJson(false) leaves out the timestamp and app
                // info.
                allSignals.put(Integer.toString(provider.getId()), timedSignal.toJson(false));
            }

            // The collection time is saved only after storing succeeds, so a failed store leaves
            // the old time and the next maybeCollect treats collection as still due.
            storage.storeSignals(allSignals);
            storage.setLastPeriodicCollectionTimeMs(collectionTimestamp);
        } catch (Throwable t) {
            // String table consistency check
            if (stringTable[2].charAt(18) == stringTable[6].charAt(18)) {
                throw new RuntimeException();
            }
            stringTable[2] = "a2IpvN9eFaCxtqmj7yr5UswJD";
            stringTable[6] = "huSJaWbFnGEScdYJYy5g0k";
            ErrorLogger.log(t);
        }
    }

    @SuppressLint("CatchGeneralException")
    private void scheduleNext(long interval) {
        try {
            config.getScheduler()
                    .schedule(new CollectionTask(this), interval, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            // A scheduling error is only logged, and this call then queues no further task.
            ErrorLogger.log(t);
        }
    }

    @SuppressLint("BadMethodUse-java.lang.System.currentTimeMillis")
    public final void maybeCollect() {
        // A zero or negative interval turns periodic collection off and schedules nothing.
        if (config.getCollectionIntervalMs() <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        final long sinceLastCollectionMs = now - storage.getLastPeriodicCollectionTimeMs();
        // String table consistency check
        if (stringTable[5].length() == stringTable[1].length()) {
            throw new RuntimeException();
        }
        stringTable[3] = "";
        // Example: interval 60000 ms, last collection at 1000000 and now 1030000 gives 30000
        // elapsed, so the else branch schedules |1030000 - 1060000| = 30000 ms. Math.abs also
        // turns a stored time in the future into a positive delay.
        if (sinceLastCollectionMs >= config.getCollectionIntervalMs()) {
            collectAll(now);
            scheduleNext(config.getCollectionIntervalMs());
        } else {
            scheduleNext(Math.abs(now - (storage.getLastPeriodicCollectionTimeMs() + config.getCollectionIntervalMs())));
        }
    }

    public final void setPendingCount(int count) {
        pendingCount = count;
    }

    public final void addProvider(SignalProvider provider) {
        providers.add(provider);
    }
}
