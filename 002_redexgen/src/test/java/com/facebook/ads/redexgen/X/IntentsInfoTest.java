package com.facebook.ads.redexgen.X;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IntentsInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adActivityIntentsNeedTheirHiddenNames() {
        // L7's static initializer decodes its extra names from offsets 19 and 40 of the emptied
        // byte table, so the class cannot load and no intent is built.
        assertThrows(ExceptionInInitializerError.class, () -> L7.A04(new XQ(app)));
    }

    @Test
    public void tasksReportAndCarryAsyncStacks() {
        // The report's category decodes from offset 4 of the emptied table: the throw disables L8.
        XQ xq = new XQ(app);
        new L8(xq).run();
        new L8(xq).run();
        assertTrue(ShadowLog.getLogsForTag("AdLogger").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("Kl").size());
        assertTrue(ShadowLog.getLogsForTag("Kl").get(0).throwable instanceof ArrayIndexOutOfBoundsException);

        TO outer = new TO(app);
        Ky.A04(outer);
        assertEquals(outer.A06(), Ky.A00());
        TO inner = new TO(app);
        assertEquals(2, inner.A06().size());
        // reading the version inside a task leaves that task's async stack as it was
        LN.A03 = LM.A00;
        LN.A01(new _8J(app));
        assertEquals(outer.A06(), Ky.A00());
        Ky.A05(outer);
        assertTrue(Ky.A00().isEmpty());

        SharedPreferences prefs = Ke.A00(app);
        String key = TO.A00(0, 16, 4);
        LN.A03 = LM.A00;
        inner.run();
        inner.run();
        assertEquals(app.getApplicationInfo().minSdkVersion, prefs.getInt(key, -1));
        assertEquals(LM.A02, LN.A03);
        prefs.edit().putInt(key, 77).commit();
        LN.A03 = LM.A00;
        new TO(app).run();
        assertEquals(77, LN.A05);
        assertTrue(Ky.A00().isEmpty());
    }

    @Test
    public void deviceAndAppInfo() {
        _8w info = new _8w(new _8J(app));
        ShadowBuild.setModel("Model 7"); // Robolectric's manufacturer and model are the same word
        LN.A03 = LM.A00;
        assertEquals(app.getApplicationInfo().minSdkVersion, info.A03());
        assertEquals(Build.MANUFACTURER, info.A09());
        assertEquals(Build.MANUFACTURER, info.A09());
        assertEquals(Build.MODEL, info.A0A());
        // The telephony service's name decodes from offset 52 of the emptied table.
        assertThrows(ArrayIndexOutOfBoundsException.class, info::A08);
        assertFalse(info.A0C());
        assertEquals(app.getPackageName(), info.A07());
        assertEquals(0, info.A04());
        assertEquals(app.getPackageManager().getApplicationLabel(app.getApplicationInfo()), info.A05());
        assertEquals("", info.A06());
        assertEquals("", info.A0B());
    }
}
