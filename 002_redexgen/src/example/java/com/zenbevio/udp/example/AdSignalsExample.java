/*
 * Runs two paths end to end: KW turns response text into a parsed result for an XQ context, and
 * the permission list of a package installed through the shadow turns into a TimedSignal. Results
 * are printed rather than asserted, so the test fails only on an uncaught exception.
 */
package com.zenbevio.udp.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.facebook.ads.redexgen.X.KW;
import com.facebook.ads.redexgen.X.XQ;
import com.facebook.ads.redexgen.util.AppContext;
import com.facebook.ads.redexgen.util.CollectionMode;
import com.facebook.ads.redexgen.util.PackageLookup;
import com.facebook.ads.redexgen.util.PackageSignalCollector;
import com.facebook.ads.redexgen.util.SignalConfig;
import com.facebook.ads.redexgen.util.SignalSettings;
import com.facebook.ads.redexgen.util.SignalStorage;
import com.facebook.ads.redexgen.util.TimedSignal;
import com.facebook.ads.redexgen.util.TruncatedListCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 002's library example (README): parse an ad response with KW, then collect one package signal. */
@RunWith(RobolectricTestRunner.class)
public class AdSignalsExample {
    @Test
    public void parseAndCollect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // An empty response; any other text needs keys from KW's emptied byte table.
        System.out.println("empty response: " + KW.A00().A07(new XQ(app), "", 0L).A01());
        // Only ArrayIndexOutOfBoundsException is caught, so a JSONException or any other failure
        // from A07 still fails the test.
        try {
            KW.A00().A07(new XQ(app), "{\"type\":\"ads\"}", 0L);
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("typed response: " + e);
        }

        // The requested permissions of an installed game, listed up to the configured length.
        PackageInfo game = new PackageInfo();
        // This name must match the one passed to PackageLookup below for the lookup to find this
        // package.
        game.packageName = "com.example.game";
        // Three entries, against the 2 passed last to SignalConfig, give the list more items than
        // the configured length.
        game.requestedPermissions = new String[]{"android.permission.INTERNET",
                "android.permission.VIBRATE", "android.permission.WAKE_LOCK"};
        // The shadow package manager makes this package visible to later package queries in the
        // same test.
        shadowOf(app.getPackageManager()).installPackage(game);
        PackageInfo found = PackageLookup.getPackageInfo(new AppContext(app), "com.example.game");
        SignalConfig config = new SignalConfig(new SignalStorage(0), new SignalSettings(),
                CollectionMode.VALUE, null, 0, 2);
        TimedSignal signal = new TruncatedListCollector(new PackageSignalCollector(config, found)).generate();
        // getSize() is printed beside the JSON so the reported byte size can be checked against
        // the text.
        System.out.println("signal of " + signal.appInfo.getPackageName() + ": " + signal.toJson(false)
                + " (" + signal.getSize() + " bytes)");
    }
}
