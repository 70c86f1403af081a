/*
 * Robolectric tests that pin what cp.A00 returns for a JSON object, both with and without two of
 * its entries. They also check that d5.A0D throws for every priority before its JS callback runs,
 * and that d8.A05 pairs the d8 with the string form of its argument.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.*;

import android.net.Uri;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigValuesTest {
    @Test
    public void cpParsesConfigWithAndWithoutItsArray() throws Exception {
        // Every key comes from cp.A01 at fixed offsets. The list entry is a JSON array held as a
        // string, and the map entry is a nested object whose number 3 is expected back as the
        // string "3".
        JSONObject json = new JSONObject()
                .put(cp.A01(71, 6, 52), "first").put(cp.A01(0, 18, 118), "second")
                .put(cp.A01(85, 10, 106), "third").put(cp.A01(18, 2, 83), "id7")
                .put(cp.A01(20, 17, 89), "[\"u1\",\"u2\"]")
                .put(cp.A01(77, 8, 42), new JSONObject().put("k", 3));
        cp config = cp.A00(json);
        assertEquals("first", config.A05());
        assertEquals("second", config.A04());
        assertEquals("id7", config.A62());
        assertNull(config.A06());
        assertEquals(Arrays.asList("u1", "u2"), new ArrayList<>(config.A6L()));
        assertEquals("3", config.A07.get("k"));
        assertEquals(_0h.A00, config.A6m());

        // Removing these two entries checks that the list and the map come back empty rather than
        // null.
        json.remove(cp.A01(20, 17, 89));
        json.remove(cp.A01(77, 8, 42));
        cp noArray = cp.A00(json);
        assertTrue(noArray.A6L().isEmpty());
        assertTrue(noArray.A07.isEmpty());
        assertNotNull(cp.A00(json)); // the guard passes again after the first failure
        assertNull(cp.A00(null));
    }

    @Test
    public void d5ReadsPriorityThenFailsOnItsEmptyTable() {
        List<JU> calls = new ArrayList<>();
        // The lambda records each priority it receives, so the empty list at the end shows that no
        // call reached it.
        JS config = (key, extra, parameter, priority) -> calls.add(priority);
        XQ context = new XQ(RuntimeEnvironment.getApplication());
        // With the emptied table, the parameter key at offset 8 cannot be decoded: every priority
        // (valid, bad, missing) ends in that decode, before the action is passed on.
        for (String p : new String[]{"2", "x", null}) {
            Uri.Builder uri = new Uri.Builder().scheme("ad").authority("action");
            if (p != null) uri.appendQueryParameter(d5.A00(0, 8, 109), p);
            d5 action = new d5(context, config, "key", uri.build(), new HashMap<>());
            assertThrows(ArrayIndexOutOfBoundsException.class, action::A0D);
        }
        assertTrue(calls.isEmpty());
    }

    @Test
    public void d8NamesItsValues() {
        // The anonymous subclass lets the test create its own d8. The null case is compared
        // against d8.A03's own output rather than a literal.
        d8<Integer> kind = new d8<Integer>("count") {};
        _0W value = kind.A05(4);
        assertSame(kind, value.A00);
        assertEquals("4", value.A01);
        assertEquals("count", value.A00.getName());
        assertEquals(d8.A03(0, 4, 35), kind.A05(null).A01);
    }
}
