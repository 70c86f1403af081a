/*
 * Robolectric tests that drive view and task classes and assert the interface calls they make. dM
 * reads and deletes image files, dX ticks over three laid-out views, Sv updates St's countdown and
 * progress, and Tk binds a Tg when its image loads. The shared calls list collects every recorded
 * call in order.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ViewsTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    // Records each call (with a String first argument) on an interface of the code under test.
    private <T> T rec(Class<T> type) {
        // Each proxy returns false for boolean methods, itself for methods returning its own type
        // so chained calls keep recording, and null otherwise. A method returning any other
        // primitive type would therefore throw NullPointerException when unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Only a String first argument is appended, giving entries such as A98in. A call
            // without arguments records just the method name.
            calls.add(m.getName() + (a != null && a[0] instanceof String ? a[0] : ""));
            return m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == type ? p : null;
        }));
    }

    @Test
    public void bitmapCacheKeepsAndReadsImageFiles() throws Exception {
        // Makes Robolectric decode real image data, so the three junk bytes fail to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File png = new File(app.getCacheDir(), "img.png"), bad = new File(app.getCacheDir(), "bad.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        _0L callback = rec(_0L.class);
        // The first two arguments are 10 and 10. The 40 by 30 PNG comes back 20 pixels wide in
        // RGB_565.
        dM cache = new dM(10, 10, true, true, true);
        cache.A4A(png, callback);
        _02<Bitmap> read = cache.A3A(png, callback);
        assertTrue(read.A00);
        assertEquals(20, read.A01.getWidth());
        assertEquals(Bitmap.Config.RGB_565, read.A01.getConfig());
        assertTrue(calls.isEmpty());
        // With the emptied byte table the error message's decode throws, and that error is reported.
        _02<Bitmap> failed = cache.A3A(bad, callback);
        assertFalse(failed.A00);
        assertTrue(failed.A02 instanceof ArrayIndexOutOfBoundsException);
        // A failed read deletes the file, so it is written again before the A4A call.
        assertFalse(bad.exists());
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> cache.A4A(bad, callback));
        assertFalse(bad.exists());
        // These two callbacks are the only ones recorded across both failures; the successful read
        // recorded nothing.
        assertEquals(Arrays.asList("A8k", "A8v"), calls);
        // With all three flags false, A4A on the bad file does not throw, and A3A reports success
        // without a bitmap.
        dM disabled = new dM(10, 10, false, false, false);
        disabled.A4A(bad, callback);
        assertTrue(disabled.A3A(png, callback).A00);
        assertNull(disabled.A3A(png, callback).A01);
    }

    @Test
    public void trackerTicksOverViewsInAndOutOfTheArea() {
        FrameLayout root = new FrameLayout(app);
        View in = new View(app), out = new View(app), waiting = new View(app);
        FrameLayout.LayoutParams far = new FrameLayout.LayoutParams(50, 50);
        // Margins of 200 place this view at 200 to 250, outside the 0 to 100 area. The other two
        // views sit at 0 to 50, inside it.
        far.leftMargin = far.topMargin = 200;
        root.addView(in, new FrameLayout.LayoutParams(50, 50));
        root.addView(out, far);
        root.addView(waiting, new FrameLayout.LayoutParams(50, 50));
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        XQ xq = new XQ(app);
        JJ.Events events = rec(JJ.Events.class);
        List<dj<JJ, JN>> actions = Arrays.asList(new UA(new U7()));
        dg<JJ, JN> inState = new dg<>(new JJ(in, xq, events, "in", "p", false), new JN(true), "in", actions, null);
        dg<JJ, JN> outState = new dg<>(new JJ(out, xq, events, "out", "p", false), new JN(true), "out", actions, null);
        // in the area, but it waits for its content, which is not ready: no impression, so no viewable event
        dg<JJ, JN> waitState = new dg<>(new JJ(waiting, xq, events, "wait", "p", true), new JN(false), "wait", actions, null);
        dV viewport = new dV() {
            public float A7j(dg<JJ, JN> viewState) { return 1f; }
            public void A7i(Rect viewportRect) { }
            public void A6g(dg<JJ, JN> viewState, Rect viewRect) { }
            public Position A7h(dg<JJ, JN> viewState) { return Position.A00; }
        };
        List<String> ticks = new ArrayList<>();
        G3 callback = new G3() {
            public void A3p(long time, List<Rect> areas) { ticks.add("start" + time + areas); }
            public void A5C() { ticks.add("end"); }
            public void A3J(dg viewState, Rect visibleRect, Rect visibleArea) { ticks.add(viewState.A03 + visibleArea); viewState.A03(viewport); }
            public void AEY(dd visibilityCallback) { }
        };
        dZ helper = new dZ() {
            public void A04(List<View> views) { views.add(in); views.add(out); views.add(waiting); }
            public dg A01(View view) { return view == in ? inState : view == out ? outState : waitState; }
        };
        // The area supplier clears the list and refills it with one 100 by 100 rect, and the clock
        // always returns 7, which is why every tick starts with start7.
        dX tracker = new dX(areas -> { areas.clear(); areas.add(new Rect(0, 0, 100, 100)); }, () -> 7L, callback, helper, new Handler(Looper.getMainLooper()));
        tracker.A0D(() -> ticks.add("told"));
        tracker.A0B();
        // After idling, the expected log holds two full ticks, each followed by told, then a final
        // start and end with no told.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        tracker.A0A();
        // Each tick reports in and wait but never out. Across both ticks, calls holds the in
        // view's A98 and A8y events once each, and none for wait.
        String tick = "start7[Rect(0, 0 - 100, 100)],inRect(0, 0 - 50, 50),waitRect(0, 0 - 50, 50),end,told,";
        assertEquals(tick + tick + "start7[Rect(0, 0 - 100, 100)],end", String.join(",", ticks));
        assertEquals(Arrays.asList("A98in", "A8yin"), calls);
    }

    @Test
    public void toolbarCountsDownAndEndsTheVideo() throws Exception {
        // The text from Sv.A00 sits where ABj writes the seconds left, as the Reward in 20s check
        // shows.
        JSONObject json = new JSONObject().put("duration", 30).put("skip_after", 5).put("skip_message", "Reward in " + Sv.A00(0, 6, 117) + "s");
        St st = new St(app, ce.A02(json, new XQ(app)), () -> 60);
        st.A03 = st.A04 = st.A06 = st.A07 = true;
        st.A02 = new View(app);
        st.A02.setVisibility(View.GONE);
        Sv sv = new Sv(st);
        // With A06 set, progress counts against the 30 duration: 20 left means 10 of 30 have
        // passed, which truncates to 33 percent.
        sv.ABj(20);
        assertEquals("Reward in 20s", st.A0V.A01.getText().toString());
        assertEquals(33, st.A0V.A00.getProgress());
        assertEquals(View.VISIBLE, st.A0V.A02.getVisibility());
        sv.ABj(0);
        assertEquals("", st.A0V.A01.getText().toString());
        assertEquals(100, st.A0V.A00.getProgress());
        assertTrue(st.A08);
        st.A06 = false;
        // With A06 cleared, the 60 from the supplier becomes the total: 15 left means 45 of 60
        // have passed, which is 75 percent.
        sv.ABj(15);
        assertEquals(75, st.A0V.A00.getProgress());
        sv.AAC();
        sv.AAC();
        assertTrue(st.A09);
        assertEquals(View.VISIBLE, st.A02.getVisibility());
        assertEquals(0f, st.getAlpha(), 0f);
    }

    @Test
    public void imageLoadedCallbackBindsTheNativeAd() {
        XQ xq = new XQ(app);
        // Listener, ad and media are recording proxies, so the first A04, with nothing else set,
        // records only A0B, A0U and A07.
        Tg tg = new Tg(xq, rec(Tg.Listener.class), rec(Tg.Ad.class));
        tg.A04 = rec(Tg.Media.class);
        ImageView icon = new ImageView(app);
        Tk tk = new Tk(tg, icon, true, new cv(new FrameLayout(app)));
        tk.A04();
        assertEquals(Arrays.asList("A0B", "A0U", "A07"), calls);
        calls.clear();
        // Setting the drawable, report, views, title and the weak reference to next lets A04 run
        // its full binding path.
        tg.A03 = new ColorDrawable(0xFFFF0000);
        tg.A06 = rec(Tg.Report.class);
        tg.A07 = new View(app);
        tg.A08 = icon;
        tg.A0A = "Title";
        QV next = new QV() {
            public void A02() { }
            public void A03() { }
            public void A04() { calls.add("next"); }
        };
        tg.A05 = new WeakReference<>(next);
        tk.A04();
        tk.A04();
        // Both A04 calls record the same sequence, including next from the QV, so binding runs
        // again on a repeat. A0H ends at 2 after the two calls.
        String bound = "A0B,A0C,A0W,next,A08,A09,A08,A0C,A0FTitle,A0J,A0I,A0G,A0A,A0H,A0B,A0D,A0K,A02";
        assertEquals(bound + "," + bound, String.join(",", calls));
        assertSame(tg.A03, icon.getDrawable());
        assertEquals(2, tg.A0H);
    }
}
