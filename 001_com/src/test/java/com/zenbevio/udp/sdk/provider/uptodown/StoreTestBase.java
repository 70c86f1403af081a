/*
 * Shared setup and user steps for the provider tests. Before each test it replaces the IapHelper
 * singleton, seeds a StoreServer with gem, coin and vip, and points UptodownSdk at that server. It
 * then builds a game activity, a ChannelHandler over UptodownProviderService and a recording
 * callback. The steps start work and then wait: await idles the main looper until a result shows
 * up, and next reads recorded calls strictly in arrival order.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.syleria.sdk.R;
import com.syleria.sdk.UptodownSdk;
import com.syleria.sdk.activities.IAP;
import com.zenbevio.udp.sdk.AppInfo;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.InventoryInfo;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.internal.ChannelHandler;
import com.zenbevio.udp.stub.StoreServer;
import com.zenbevio.udp.uptodown.IapHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The game's side against the stand-in store: a ChannelHandler with UptodownProviderService, a
 * callback that records each call as {method, args...}, and the steps a user takes in a purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreTestBase.Browser.class)
public abstract class StoreTestBase {
    /** The WebView's browser part: posts the form to the page, as a browser would. */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        /**
         * Set only after a post that got 200, so page() waits until the form has really reached
         * the server.
         */
        String body;

        @Implementation
        protected void postUrl(String url, byte[] postData) throws IOException {
            // The form goes to the real URL, so the server sees the same request that IAP's page
            // would send.
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            page.setDoOutput(true);
            page.getOutputStream().write(postData);
            // A failed post fails the test here, before body is set.
            assertEquals(200, page.getResponseCode());
            body = new String(postData, StandardCharsets.UTF_8);
        }
    }

    protected final StoreServer server = new StoreServer("1000");
    protected final List<Object[]> calls = new ArrayList<>();
    /**
     * Index of the next unread entry in calls.
     */
    private int seen;
    protected Activity game;
    protected ChannelHandler handler;
    protected PurchaseCallback callback;
    protected Activity buyer;
    protected Intent iapIntent;
    protected IAP iap;

    @Before
    public void setUp() throws Exception {
        // IapHelper is a process-wide singleton; Robolectric keeps statics from test to test.
        Field instance = IapHelper.IapHelperInstance.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A fresh IapHelper, so no init or purchase state is left over from an earlier test.
        instance.set(null, new IapHelper());
        // Server ids 1 to 3 go into the payment form as productID; the last argument marks a
        // product as consumable.
        server.addProduct(1, "gem", "Gem", "100 gems", "0.5", "EUR", true);
        server.addProduct(2, "coin", "Coin", "A coin", "0.25", "EUR", true);
        server.addProduct(3, "vip", "VIP", "No ads", "4", "EUR", false);
        // UptodownSdk.server is static; StoreJobsTest swaps it to reach other servers.
        UptodownSdk.server = server.start();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Sent in the payment form as androidID=a1.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        AppInfo appInfo = new AppInfo();
        appInfo.setClientId("c1");
        appInfo.setRSAPublicKey("-----BEGIN PUBLIC KEY-----AB CD-----END PUBLIC KEY-----");
        // A new handler for each test, so its catalog starts empty.
        handler = new ChannelHandler(new UptodownProviderService(), appInfo);
        callback = (PurchaseCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InitCallback.class, PurchaseCallback.class}, (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>(List.of(method.getName()));
                    for (Object arg : args) call.add(arg);
                    // Each call is stored as {method name, args...}, and next() hands the calls
                    // out in order.
                    calls.add(call.toArray());
                    return null;
                });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Idles the main looper until value gives non-null; Volley answers on its own threads. */
    protected <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to 1000 rounds 10 ms apart, about ten seconds in all. The sleep sits in the update
        // part, so the first check runs without waiting. Idling delivers the Results the handler
        // has queued.
        for (int i = 0; i < 1000; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
        }
        throw new AssertionError("timed out");
    }

    /** The next callback call. */
    protected Object[] next() throws InterruptedException {
        // Waits until a call after index seen has been recorded.
        Object[] call = await(() -> calls.size() > seen ? calls.get(seen) : null);
        seen++;
        return call;
    }

    protected void initStore() throws InterruptedException {
        handler.init(game, (InitCallback) callback);
        assertArrayEquals(new Object[]{"onInitialized", "u1"}, next());
    }

    protected InventoryInfo query(String... skus) throws InterruptedException {
        handler.queryInventory(skus, callback);
        Object[] call = next();
        assertEquals("onQueryInventory", call[0]);
        return (InventoryInfo) call[1];
    }

    /** Starts a purchase (payload "pl-" + order) and opens the purchase activity it starts. */
    protected void purchase(String sku, String order) throws InterruptedException {
        handler.purchase(game, new PurchaseInfo.Builder(sku, order).developerPayload("pl-" + order).build(), callback);
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds the purchase activity from it; setup runs onCreate, which calls
        // IapHelper.goPurchase.
        Intent intent = await(() -> shadowOf(game).getNextStartedActivity());
        buyer = Robolectric.buildActivity(UptodownPurchaseActivity.class, intent).setup().get();
    }

    /** Opens the payment screen the purchase activity starts for result. */
    protected void openIap() throws InterruptedException {
        // Kept because endIap must hand this same intent to receiveResult.
        iapIntent = await(() -> shadowOf(buyer).getNextStartedActivity());
        iap = Robolectric.buildActivity(IAP.class, iapIntent).setup().get();
    }

    /** Clicks the first country of the picker (DE). */
    protected void pickCountry() throws InterruptedException {
        RecyclerView countries = iap.findViewById(R.id.rv_countries_iap);
        // Waits for the list to lay out its first row before clicking it.
        await(() -> countries.getChildAt(0)).performClick();
    }

    protected Browser browser() {
        // Shadow.extract returns the Browser shadow that @Config installs for IAP's WebView.
        return Shadow.extract(iap.findViewById(R.id.wv_iap));
    }

    /** The form body once the page has it. */
    protected String page() throws InterruptedException {
        return await(() -> browser().body);
    }

    /** Does action, waits for IAP to end and returns its result to the purchase activity. */
    protected Object[] endIap(Runnable action) throws InterruptedException {
        action.run();
        // Waits for IAP to call finish.
        await(() -> iap.isFinishing() ? iap : null);
        // The result is not delivered on its own: receiveResult runs the purchase activity's
        // onActivityResult, which hands the result to IapHelper and finishes that activity.
        shadowOf(buyer).receiveResult(iapIntent, shadowOf(iap).getResultCode(), shadowOf(iap).getResultIntent());
        return next();
    }
}
