package com.zenbevio.udp.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.syleria.sdk.R;
import com.syleria.sdk.UptodownSdk;
import com.syleria.sdk.activities.IAP;
import com.zenbevio.udp.sdk.AppInfo;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.InventoryInfo;
import com.zenbevio.udp.sdk.ProductInfo;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.internal.ChannelHandler;
import com.zenbevio.udp.sdk.provider.uptodown.UptodownProviderService;
import com.zenbevio.udp.sdk.provider.uptodown.UptodownPurchaseActivity;
import com.zenbevio.udp.stub.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * The game's side of the store: init, query inventory, purchase and consume through a
 * ChannelHandler with UptodownProviderService, printing each callback. It runs under Robolectric
 * against the stand-in billing server (stubs/, answers unpaid), only on request (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreExample.Browser.class)
public class StoreExample {
    /** Robolectric's WebView loads nothing: this posts the payment form to the page, as a browser would. */
    @Implements(WebView.class)
    public static class Browser extends ShadowWebView {
        boolean posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) throws IOException {
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            page.setDoOutput(true);
            page.getOutputStream().write(postData);
            System.out.println("payment page " + url + " <- " + new String(postData, StandardCharsets.UTF_8)
                    + " (HTTP " + page.getResponseCode() + ")");
            posted = true;
        }
    }

    private int results;
    private String userId;
    private InventoryInfo inventory;

    /** The game's callbacks. */
    private class Game implements InitCallback, PurchaseCallback {
        public void onInitialized(String userId) {
            StoreExample.this.userId = userId;
            print("onInitialized: user " + userId);
        }

        public void onInitializeFailed(String message) { print("onInitializeFailed: " + message); }

        public void onPurchase(PurchaseInfo purchase) { print("onPurchase: " + text(purchase)); }

        public void onPurchaseFailed(String message) { print("onPurchaseFailed: " + message); }

        public void onPurchaseCanceled(String message) { print("onPurchaseCanceled: " + message); }

        public void onQueryInventory(InventoryInfo inventory) {
            StoreExample.this.inventory = inventory;
            StringBuilder text = new StringBuilder("onQueryInventory:");
            for (ProductInfo p : inventory.getProductInfoList())
                text.append(" product ").append(p.getProductId()).append(' ').append(p.getPrice())
                        .append(p.isConsumable() ? " consumable;" : ";");
            // The payload of an owned purchase comes from this device's cache: "" for one bought elsewhere.
            for (PurchaseInfo p : inventory.getPurchaseInfoList()) text.append(" owned ").append(text(p));
            print(text.toString());
        }

        public void onQueryInventoryFailed(String message) { print("onQueryInventoryFailed: " + message); }

        public void onPurchaseConsumed(PurchaseInfo purchase) { print("onPurchaseConsumed: " + text(purchase)); }

        public void onPurchaseConsumeFailed(String message, PurchaseInfo purchase) {
            print("onPurchaseConsumeFailed: " + message);
        }
    }

    private void print(String line) {
        System.out.println(line);
        results++;
    }

    private static String text(PurchaseInfo p) {
        return p.getProductId() + " (order " + p.getGameOrderId() + ", payload \"" + p.getDeveloperPayload() + "\")";
    }

    @Test
    public void run() throws Exception {
        StoreServer store = new StoreServer("1000"); // the appId of the manifest
        store.addProduct(1, "gem", "100 gems", "A bag of gems", "0.99", "EUR", true);
        store.addProduct(2, "vip", "VIP", "No ads", "4.99", "EUR", false);
        UptodownSdk.server = store.start();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");

        AppInfo appInfo = new AppInfo();
        appInfo.setClientId("example-client");
        appInfo.setRSAPublicKey("-----BEGIN PUBLIC KEY-----MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAL3x ZmVd9Q0lQ-----END PUBLIC KEY-----");
        ChannelHandler handler = new ChannelHandler(new UptodownProviderService(), appInfo);
        Game callback = new Game();

        handler.init(game, callback);
        awaitResults(1);
        // The stand-in gives this user an owned gem: the consume at the end consumes it.
        store.addPurchase(userId, "gem", "order-0", "payload-0");
        handler.queryInventory(null, callback);
        awaitResults(2);

        handler.purchase(game, new PurchaseInfo.Builder("vip", "order-1").developerPayload("payload-1").build(), callback);
        // Robolectric plays the system and the user: it opens the screens the purchase starts,
        Activity buyer = Robolectric.buildActivity(UptodownPurchaseActivity.class,
                await(() -> shadowOf(game).getNextStartedActivity())).setup().get();
        Intent payment = await(() -> shadowOf(buyer).getNextStartedActivity());
        IAP iap = Robolectric.buildActivity(IAP.class, payment).setup().get();
        // picks the first country on first use,
        RecyclerView countries = iap.findViewById(R.id.rv_countries_iap);
        TextView country = (TextView) await(() -> countries.getChildAt(0));
        System.out.println("country picker: " + country.getText());
        country.performClick();
        // waits for the page (after the purchasable check and the payment URL), closes it unpaid
        // with the page's closeIAP, and hands the payment screen's result back.
        Browser browser = Shadow.extract(iap.findViewById(R.id.wv_iap));
        await(() -> browser.posted ? browser : null);
        ((IAP.WebAppInterface) browser.getJavascriptInterface("UptodownSDK")).closeIAP();
        await(() -> iap.isFinishing() ? iap : null);
        shadowOf(buyer).receiveResult(payment, shadowOf(iap).getResultCode(), shadowOf(iap).getResultIntent());
        awaitResults(3);

        handler.consumePurchase(inventory.getPurchaseInfoList().get(0), callback);
        awaitResults(4);
        store.stop();
    }

    private void awaitResults(int count) throws InterruptedException {
        await(() -> results >= count ? results : null);
    }

    /** Runs the main looper until value gives non-null: Volley answers on its own threads. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
        }
        throw new AssertionError("no answer");
    }
}
