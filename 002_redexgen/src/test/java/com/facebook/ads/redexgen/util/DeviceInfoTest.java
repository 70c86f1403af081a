/*
 * Robolectric tests for PackageLookup's package queries, for IpAddressSignal built from an address
 * enumeration, and for KeyguardWindowInfo with and without a context. They also cover
 * PreferenceStore, whose keyed calls throw because its keys come from an emptied table.
 */
package com.facebook.ads.redexgen.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void packageLookupFindsInstalledPackagesOnly() {
        AppContext context = new AppContext(app);
        // The test app's own package is installed under Robolectric. An unknown name gives false,
        // and the empty name gives null.
        assertNotNull(PackageLookup.getPackageInfo(context, app.getPackageName()));
        assertTrue(PackageLookup.isPackageInstalled(context, app.getPackageName()));
        assertFalse(PackageLookup.isPackageInstalled(context, "no.such.package"));
        assertNull(PackageLookup.getPackageInfo(context, ""));
        // getKnownPackageInfo returns null until the shadow package manager installs a PackageInfo
        // under the name that decodeString(0, 19, 49) gives.
        assertNull(PackageLookup.getKnownPackageInfo(context));

        PackageInfo known = new PackageInfo();
        known.packageName = PackageLookup.decodeString(0, 19, 49);
        shadowOf(app.getPackageManager()).installPackage(known);
        assertEquals(known.packageName, PackageLookup.getKnownPackageInfo(context).packageName);
    }

    @Test
    public void ipAddressSignalComparesAndWritesItsAddresses() throws Exception {
        // An empty enumeration yields an empty address list. Two such signals compare equal, the
        // size is 0, and appendTo returns the same object without adding the key.
        IpAddressSignal none = new IpAddressSignal(Collections.emptyEnumeration());
        IpAddressSignal other = new IpAddressSignal(Collections.emptyEnumeration());
        assertTrue(none.addresses.isEmpty());
        assertTrue(none.valueEquals(other));
        assertEquals(0, none.getSize());
        JSONObject json = new JSONObject();
        assertSame(json, none.appendTo("ip", json));
        assertFalse(json.has("ip"));
        // the address type names come from the emptied byte table
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new IpAddressSignal(
                Collections.enumeration(Collections.singletonList(InetAddress.getByName("127.0.0.1")))));
    }

    @Test
    public void keyguardWindowInfoNeedsAContext() {
        // A null context short-circuits to an empty map and false before anything is decoded,
        // which is why these two calls do not throw.
        assertTrue(KeyguardWindowInfo.getWindowInfo(null).isEmpty());
        assertFalse(KeyguardWindowInfo.hasWindowInfo(null));
        // the map keys and the service name come from the emptied byte table; the error report
        // decodes its message from it too
        AdConfigContext context = new AdConfigContext(app);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> KeyguardWindowInfo.getWindowInfo(context));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> KeyguardWindowInfo.isKeyguardLocked(context));
    }

    @Test
    public void preferenceStoreKeysComeFromItsEmptyTable() {
        PreferenceStore store = new PreferenceStore(app);
        // A zero length gives the empty string without touching the table. Every call below needs
        // a nonzero key, so each one throws.
        assertEquals("", PreferenceStore.decode(0, 0, 75));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> store.recordEntry("entry"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> store.saveString("value"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> store.loadInto(new HashMap<>()));
        assertThrows(ArrayIndexOutOfBoundsException.class, store::isFlagSet);
    }
}
