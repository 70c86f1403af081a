package com.facebook.ads.redexgen.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    @After
    public void stopScheduler() {
        scheduler.shutdownNow();
    }

    private SignalConfig config(CollectionMode mode, long lastCollectionMs, long intervalMs) {
        return new SignalConfig(new SignalStorage(lastCollectionMs), new SignalSettings(), mode,
                scheduler, intervalMs, 2);
    }

    private static PackageInfo packageInfo(String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.app";
        info.requestedPermissions = permissions;
        return info;
    }

    @Test
    public void truncatedListCollectorListsAtMostTheConfiguredLength() throws Exception {
        PackageSignalCollector collector = new PackageSignalCollector(
                config(CollectionMode.VALUE, 0, 0), packageInfo("a", "b", "c"));
        TimedSignal signal = new TruncatedListCollector(collector).generate();
        assertEquals(Arrays.asList("a", "b"), signal.getValue());
        assertEquals("{\"value\":[\"a\",\"b\"]}", signal.toJson(false).toString());
        assertEquals("com.example.app", signal.appInfo.getPackageName());
        // a second call passes the checks the first one left
        assertEquals(signal.getValue(), new TruncatedListCollector(collector).generate().getValue());

        PackageSignalCollector minimal = new PackageSignalCollector(
                config(CollectionMode.MINIMAL, 0, 0), packageInfo((String[]) null));
        TimedSignal unavailable = new TruncatedListCollector(minimal).generate();
        assertEquals(SignalResultCode.UNAVAILABLE, ((SignalData) unavailable.getValue()).code);
        assertNull(unavailable.appInfo);
    }

    @Test
    public void hashingGeneratorsGiveUnavailableWithoutDataAndNeedTheirCharset() throws Exception {
        PackageInfo empty = packageInfo((String[]) null);
        PackageSignalCollector collector = new PackageSignalCollector(config(CollectionMode.VALUE, 0, 0), empty);
        for (SignalGenerator generator : Arrays.<SignalGenerator>asList(new ServiceNamesCollector(collector),
                new SourceNamesCollector(collector), new StringArrayCollector(collector))) {
            TimedSignal signal = generator.generate();
            assertEquals(SignalResultCode.UNAVAILABLE, ((SignalData) signal.getValue()).code);
        }
        ServiceInfo service = new ServiceInfo();
        service.name = "Sync";
        ProviderInfo provider = new ProviderInfo();
        provider.name = "Files";
        PackageInfo full = packageInfo("p");
        full.services = new ServiceInfo[]{service};
        full.providers = new ProviderInfo[]{provider};
        PackageSignalCollector fullCollector = new PackageSignalCollector(config(CollectionMode.VALUE, 0, 0), full);
        // the charset name comes from each class's emptied byte table
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new ServiceNamesCollector(fullCollector).generate());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SourceNamesCollector(fullCollector).generate());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new StringArrayCollector(fullCollector).generate());
    }

    @Test
    public void settingsCollectorReadsThePresentSettings() throws Exception {
        Settings.System.putString(app.getContentResolver(), "screen_mode", "dark");
        SettingsSignalCollector owner = new SettingsSignalCollector(app, config(CollectionMode.VALUE, 0, 0),
                SettingsSource.SYSTEM);
        List<SignalCandidate> candidates = Arrays.asList(new SignalCandidate<>("screen_mode"),
                new SignalCandidate<>(null), new SignalCandidate<>("unset_name"));
        SignalGenerator generator = owner.createCollector(candidates);
        TimedSignal signal = generator.generate();
        assertEquals("{\"screen_mode\":\"dark\"}", signal.toJson(false).toString());
        assertEquals(2, ((java.util.Map<?, ?>) signal.getValue()).size());
        assertEquals(8 + "screen_mode".length() + "dark".length() + "unset_name".length(), signal.getSize());
        // the second run passes the checks the first one rewrote
        assertTrue(signal.isSimilarTo(generator.generate(), EnumSet.of(CollectionMode.VALUE)));
    }

    @Test
    public void timedSignalComparesByTheChosenParts() {
        PackageSignalCollector collector = new PackageSignalCollector(
                config(CollectionMode.VALUE, 0, 0), packageInfo());
        TimedSignal first = collector.createHashSignal("h1");
        TimedSignal same = new DefaultTimedSignal(first.timestamp, first.appInfo, new SignalData(SignalResultCode.UNAVAILABLE));
        TimedSignal later = new PackageSignalCollector(config(CollectionMode.MINIMAL, 0, 0), packageInfo())
                .createHashSignal("h1");
        assertTrue(first.isSimilarTo(collector.createHashSignal("h1"),
                EnumSet.of(CollectionMode.VALUE, CollectionMode.APP_INFO, CollectionMode.TIMESTAMP)));
        assertFalse(first.isSimilarTo(collector.createHashSignal("h2"), EnumSet.of(CollectionMode.VALUE)));
        assertFalse(first.isSimilarTo(later, EnumSet.of(CollectionMode.VALUE, CollectionMode.APP_INFO)));
        assertFalse(first.isSimilarTo(same, EnumSet.of(CollectionMode.VALUE)));
        assertFalse(first.isSimilarTo(null, EnumSet.of(CollectionMode.VALUE)));
        assertEquals(8 + "com.example.app".length() + 2, first.getSize());
        assertTrue(same.isSimilarTo(collector.createErrorSignal(SignalResultCode.UNAVAILABLE),
                EnumSet.noneOf(CollectionMode.class)));
        // the source and result keys come from the emptied byte table, so nothing is written
        assertEquals(0, first.toJson(true).length());
        assertEquals(0, same.toJson(false).length());
    }

    @Test
    public void signalCollectorCollectsWhenDueAndSchedulesTheNextRun() {
        int[] calls = {0};
        SignalConfig collecting = config(CollectionMode.VALUE, 0, 60_000);
        SignalCollector collector = new SignalCollector(app, collecting);
        collector.addProvider(new SignalProvider(new BaseSignalCollector(app, null) {
            @Override
            public SignalGenerator createCollector(List<SignalCandidate> candidates) {
                return () -> {
                    calls[0]++;
                    throw new IllegalStateException("generator failed");
                };
            }
        }, null));
        collector.addProvider(new SignalProvider(new BaseSignalCollector(app, null) {
            @Override
            public SignalGenerator createCollector(List<SignalCandidate> candidates) {
                return null;
            }
        }, null));
        collector.maybeCollect();
        // the run is stored with its time, so the next one, right after, is not due yet
        assertEquals(2, collecting.getStorage().getSignals().length());
        assertEquals(System.currentTimeMillis(), collecting.getStorage().getLastPeriodicCollectionTimeMs(), 1_000);
        collector.maybeCollect();
        assertEquals(1, calls[0]);
        assertEquals(2, scheduler.getQueue().size());

        long now = System.currentTimeMillis();
        scheduler.getQueue().clear();
        // last run 20 s ago, every 60 s: the next run is due in 40 s
        new SignalCollector(app, config(CollectionMode.VALUE, now - 20_000, 60_000)).maybeCollect();
        ScheduledFuture<?> next = (ScheduledFuture<?>) scheduler.getQueue().peek();
        assertEquals(40_000, next.getDelay(TimeUnit.MILLISECONDS), 1_000);

        scheduler.getQueue().clear();
        new SignalCollector(app, config(CollectionMode.VALUE, 0, 0)).maybeCollect();
        assertTrue(scheduler.getQueue().isEmpty());
    }

    @Test
    public void systemPropertiesCollectorNeedsItsClassName() {
        // the class and method names come from the emptied byte table
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> new SystemPropertiesCollector(app, config(CollectionMode.VALUE, 0, 0)));
        assertNull(SystemPropertiesCollector.findPropertyMethod());
    }
}
