/*
 * Tests the jobs other than paying, through ChannelHandler and UptodownProviderService. They cover
 * init against a working server, a rejecting server and a stopped server; inventory queries with
 * product details and owned purchases; consuming one purchase and several; and the order-check
 * data and order token of an owned purchase. Each test starts with initStore, so user u1 is signed
 * in and the three products from StoreTestBase exist.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import com.syleria.sdk.R;
import com.syleria.sdk.UptodownSdk;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.InventoryInfo;
import com.zenbevio.udp.sdk.ProductInfo;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.rest.OrderCheckRequest;
import com.zenbevio.udp.stub.StoreServer;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StoreJobsTest extends StoreTestBase {

    @Test
    public void initGivesTheStoreUserOrTheServerError() throws Exception {
        initStore();
        StoreServer other = new StoreServer("2000");
        // Points the SDK at a second server built with a different argument, which rejects init
        // with Unknown appId.
        UptodownSdk.server = other.start();
        handler.init(game, (InitCallback) callback);
        assertArrayEquals(new Object[]{"onInitializeFailed", "Unknown appId"}, next());
        // With nothing listening, init fails with the generic error text.
        other.stop();
        handler.init(game, (InitCallback) callback);
        assertArrayEquals(new Object[]{"onInitializeFailed", game.getString(R.string.generic_error)}, next());
    }

    @Test
    public void queryGivesProductsAndOwnedPurchasesWithTheCachedPayload() throws Exception {
        initStore();
        server.addPurchase("u1", "gem", "o1", "store-pl");
        // The owned purchase reports the payload the game cached for o1, not the server's
        // store-pl.
        new DevelopPayLoadCache(game).saveDevelopPayLoad("o1", "game-pl");
        InventoryInfo inventory = query();
        assertEquals(3, inventory.getProductInfoList().size());
        ProductInfo gem = handler.getCatalog().get("gem");
        // Price 0.5 is shown as 0.5EUR and gives 500000 micros, which is 0.5 times one million.
        assertEquals("Gem 100 gems 0.5EUR EUR 500000 true iap", gem.getTitle() + " " + gem.getDescription() + " "
                + gem.getPrice() + " " + gem.getCurrency() + " " + gem.getPriceAmountMicros() + " "
                + gem.isConsumable() + " " + gem.getItemType());
        assertFalse(handler.getCatalog().get("vip").isConsumable());
        assertEquals(1, inventory.getPurchaseInfoList().size());
        PurchaseInfo owned = inventory.getPurchaseInfoList().get(0);
        assertEquals("gem o1 game-pl UPTODOWN", owned.getProductId() + " " + owned.getGameOrderId() + " "
                + owned.getDeveloperPayload() + " " + owned.getStore());
        // Asking for one id returns just that product.
        List<ProductInfo> asked = query("vip").getProductInfoList();
        assertEquals("1 vip", asked.size() + " " + asked.get(0).getProductId());
    }

    @Test
    public void consumeOneAndSeveral() throws Exception {
        initStore();
        server.addPurchase("u1", "gem", "o1", "");
        server.addPurchase("u1", "coin", "o2", "");
        server.addPurchase("u1", "coin", "o3", "");
        server.addPurchase("u1", "vip", "o4", "");
        Map<String, PurchaseInfo> owned = new HashMap<>();
        // The map is keyed by product id, so the two coin purchases leave only one entry here.
        for (PurchaseInfo info : query().getPurchaseInfoList()) owned.put(info.getProductId(), info);
        handler.consumePurchase(owned.get("gem"), callback);
        Object[] call = next();
        assertEquals("onPurchaseConsumed gem o1", call[0] + " " + ((PurchaseInfo) call[1]).getProductId() + " "
                + ((PurchaseInfo) call[1]).getGameOrderId());
        // Every owned purchase of a consumable product goes; vip is not consumable and stays.
        handler.consumePurchases(Arrays.asList(owned.get("coin"), owned.get("vip")), callback);
        // The two callbacks may arrive in either order, so they are compared as a set.
        Set<String> consumed = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            call = next();
            consumed.add(call[0] + " " + ((PurchaseInfo) call[1]).getGameOrderId());
        }
        assertEquals(new HashSet<>(Arrays.asList("onPurchaseConsumed o2", "onPurchaseConsumed o3")), consumed);
        // gem o1 is already consumed, so a second try fails with the store's message and a receipt
        // whose status is FAILED.
        handler.consumePurchase(owned.get("gem"), callback);
        call = next();
        assertEquals("onPurchaseConsumeFailed there are no consumable products FAILED", call[0] + " " + call[1] + " "
                + new JSONObject(((PurchaseInfo) call[2]).getStorePurchaseJsonString()).get("status"));
        // Only vip is still owned.
        assertEquals(1, query().getPurchaseInfoList().size());
    }

    @Test
    public void orderCheckDataCarriesTheStorePurchase() throws Exception {
        initStore();
        server.addPurchase("u1", "gem", "o1", "pl");
        PurchaseInfo owned = query().getPurchaseInfoList().get(0);
        OrderCheckRequest request = new OrderCheckRequest();
        // Fills checkData with JSON that holds RESPONSE_CODE 0 and the receipt, as a string, under
        // INAPP_PURCHASE_DATA.
        handler.getProviderService().getHelper().setOrderCheckRequest(owned, request);
        JSONObject data = new JSONObject(request.getCheckData());
        assertEquals(0, data.getInt("RESPONSE_CODE"));
        JSONObject receipt = new JSONObject(data.getString("INAPP_PURCHASE_DATA"));
        assertEquals("SUCCESS gem o1 u1 pl", receipt.get("status") + " " + receipt.get("productId") + " "
                + receipt.get("cpOrderId") + " " + receipt.get("uid") + " " + receipt.get("developerPayload"));
        // Besides the product and the order, the token carries channelType UPTODOWN, the app's
        // package name and the client id c1.
        JSONObject token = new JSONObject(new String(Base64.decode(owned.getOrderQueryToken(), Base64.URL_SAFE)));
        assertEquals("gem UPTODOWN com.syleria.sdk c1 o1", token.get("channelProductId") + " "
                + token.get("channelType") + " " + token.get("packageName") + " " + token.get("clientId") + " "
                + token.get("cpOrderId"));
    }
}
