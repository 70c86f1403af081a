/*
 * Robolectric tests for response handling. They cover which texts KW.A00().A07 accepts and show
 * that TW's body and error paths throw before any KU callback runs. They also check how KV.A0J
 * forwards a parse result or a JSON failure, that _95 keeps its defaults for unknown keys, that
 * _92 drops every tracker, and that ce reads times and ads.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.*;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {
    private final XQ context = new XQ(RuntimeEnvironment.getApplication());

    @Test
    public void kwParsesOnlyWhatItsEmptiedTableLetsItReach() throws Exception {
        // Empty text is the only input in this test that parses, and it gives KX.A04.
        assertEquals(KX.A04, KW.A00().A07(context, "", 0L).A01());
        // Any response text first needs its type key, which the emptied table cannot give.
        for (String response : new String[]{"{\"error\":{\"code\":1}}", "{\"type\":\"other\"}", "{}"}) {
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> KW.A00().A07(context, response, 0L));
        }
    }

    @Test
    public void twHandlesNoResponseOrErrorPastItsEmptiedTable() {
        List<Object> results = new ArrayList<>();
        // The anonymous KU adds each response and each error to one list, so their order and count
        // can be checked together.
        KV request = new KV(context, new KU() {
            public void A00(KY response) { results.add(response); }
            public void A01(K2 error) { results.add(error); }
        });
        TW handler = new TW(request, new KS(), 0L);
        // Qb is written as a lambda that yields the body text.
        Qb body = () -> "{\"type\":\"error\"}";
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> handler.AAB(body));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> handler.AAX(new Exception("plain")));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> handler.AAX(new Qp("with body", body)));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> handler.AAX(new Qp("no body", null)));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> handler.AAX(new Qp("bad json", () -> "{")));
        assertTrue(results.isEmpty());
        // the request passes on what KW parses, or an unknown error for text that is no JSON
        KV.A0J(request, "", 0L, null);
        KV.A0J(request, "{", 0L, null);
        assertEquals(KX.A04, ((KY) results.get(0)).A01());
        assertEquals(AdErrorType.UNKNOWN_ERROR, ((K2) results.get(1)).A00);
    }

    @Test
    public void settingsKeepTheirDefaultsForKeysTheyDoNotKnow() throws Exception {
        assertNull(_95.A00(null));
        // Neither key is known, so every checked getter returns its default. For example, 3600 *
        // 1000 is one hour in milliseconds.
        _95 settings = _95.A00(new JSONObject().put("unknown_key", "x1").put("other", 5));
        assertEquals(1, settings.A04());
        assertEquals(3600 * 1000, settings.A03());
        assertEquals(20_000L, settings.A0B());
        assertEquals(AdPlacementType.UNKNOWN, settings.A0D());
        assertFalse(settings.A0E());
    }

    @Test
    public void adTrackersNeedTheirEntryKey() throws Exception {
        JSONObject ad = new JSONObject().put("id", 1);
        JSONArray trackers = new JSONArray().put(new JSONObject().put(_92.A00(0, 4, 35), "click"));
        // The trackers array holds one object whose single key comes from _92.A00.
        _92 withTrackers = new _92("ad1", "def1", ad, trackers);
        assertEquals("ad1", withTrackers.A02());
        assertSame(ad, withTrackers.A04());
        // The entry key cannot be decoded, so each tracker is skipped and every list stays empty.
        for (_96 type : _96.values()) {
            assertTrue(withTrackers.A03(type).isEmpty());
        }
        // With a null trackers array, A03 returns null rather than an empty list.
        assertNull(new _92("ad2", "def2", ad, null).A03(_96.CLICK));
    }

    @Test
    public void ceCollectsAdsWithTheirTimes() throws Exception {
        JSONObject json = new JSONObject().put("duration", 30).put("skip_after", 5).put("skip_message", "Skip in {s}")
                .put("ads", new JSONArray().put(new JSONObject().put("id", "a")).put(new JSONObject().put("id", "b")));
        // The JSON gives a duration of 30, a skip delay of 5, a skip message and two ads. These
        // are expected back unchanged, with the two counters summing to zero.
        ce collection = ce.A02(json, context);
        assertEquals(0, collection.A0H() + collection.A0I());
        assertEquals(30, collection.A0L().A0D().A02());
        assertEquals(5, collection.A0L().A0D().A03());
        assertEquals("Skip in {s}", collection.A0P().A00());
        List<String> ids = new ArrayList<>();
        // _16.A01 yields the ads in array order, so the ids come back as a, then b.
        _16.A01(json, context, new cf()).forEach(ad -> ids.add(ad.A00));
        assertEquals(Arrays.asList("a", "b"), ids);
    }
}
