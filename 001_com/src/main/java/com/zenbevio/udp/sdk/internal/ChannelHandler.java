/*
 * Forwards each game request to the wrapped provider and turns the provider's later Result
 * messages into callback calls. The handler is bound to the main looper, so every callback runs on
 * the main thread whichever thread the provider posts from, and the catalog is only written there.
 * The provider's own helper turns purchase JSON in a Result into a PurchaseInfo before it is
 * passed on.
 */
package com.zenbevio.udp.sdk.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenbevio.udp.sdk.AppInfo;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.InventoryInfo;
import com.zenbevio.udp.sdk.ProductInfo;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.ResultCode;
import com.zenbevio.udp.sdk.provider.ChannelProviderHelper;
import com.zenbevio.udp.sdk.provider.ChannelProviderService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the game to one store provider. The provider's results arrive as messages (see Utils)
 * and are passed to the caller's callback on the main thread. Products from inventory results
 * are kept in the catalog, keyed by product id.
 */
public class ChannelHandler extends Handler {
    private final ChannelProviderService providerService;
    private final AppInfo appInfo;
    /**
     * Filled only in handleMessage, and nothing here removes entries; a later inventory result
     * replaces a product with the same id. getCatalog hands out this live map, not a copy.
     */
    private final Map<String, ProductInfo> catalog = new HashMap<>();

    public ChannelHandler(ChannelProviderService providerService, AppInfo appInfo) {
        // Main looper: queued Results are handled on the main thread, so provider threads never
        // call game callbacks directly.
        super(Looper.getMainLooper());
        this.providerService = providerService;
        this.appInfo = appInfo;
    }

    public ChannelProviderService getProviderService() {
        return providerService;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Map<String, ProductInfo> getCatalog() {
        return catalog;
    }

    public void init(Activity activity, InitCallback callback) {
        // Passes this handler so the provider can post its init result and later results back to
        // handleMessage.
        providerService.init(activity, appInfo, this, callback);
    }

    public void purchase(Activity activity, PurchaseInfo purchaseInfo, PurchaseCallback callback) {
        providerService.purchase(activity, purchaseInfo, callback);
    }

    public void queryInventory(String[] productIds, PurchaseCallback callback) {
        providerService.queryInventory(productIds, callback);
    }

    /**
     * Only products already in the catalog (from an inventory query) can be consumed.
     */
    public void consumePurchase(PurchaseInfo purchaseInfo, PurchaseCallback callback) {
        providerService.consumePurchase(purchaseInfo, callback);
    }

    public void consumePurchases(List<PurchaseInfo> purchaseInfos, PurchaseCallback callback) {
        providerService.consumePurchases(purchaseInfos, callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Dispatch goes by result.code; msg.what is not read here.
        Result result = (Result) msg.obj;
        InitCallback initCallback = result.initCallback;
        // A Result carries only the callback of its own operation, so an init code must come with
        // initCallback and every other code with purchaseCallback, or the call below throws
        // NullPointerException.
        PurchaseCallback callback = result.purchaseCallback;
        // A code with no case here is dropped, and no callback is called.
        switch (result.code) {
            case SDK_INIT_SUCCESS:
                initCallback.onInitialized(result.userId);
                break;
            case SDK_NOT_INIT:
                initCallback.onInitializeFailed(result.message);
                break;
            case SDK_PURCHASE_SUCCESS:
                callback.onPurchase(toPurchaseInfo(result.purchaseJson));
                break;
            case SDK_PURCHASE_FAILED:
                callback.onPurchaseFailed(result.message);
                break;
            case SDK_PURCHASE_CANCEL:
                callback.onPurchaseCanceled(result.message);
                break;
            case SDK_QUERY_INVENTORY_SUCCESS:
                // The catalog is filled before the callback, so the game can already look products
                // up in getCatalog from inside onQueryInventory.
                for (ProductInfo productInfo : result.inventory.getProductInfoList()) {
                    catalog.put(productInfo.getProductId(), productInfo);
                }
                callback.onQueryInventory(result.inventory);
                break;
            case SDK_QUERY_INVENTORY_FAILED:
                callback.onQueryInventoryFailed(result.message);
                break;
            case SDK_CONSUME_PURCHASE_SUCCESS:
                callback.onPurchaseConsumed(toPurchaseInfo(result.purchaseJson));
                break;
            case SDK_CONSUME_PURCHASE_FAILED:
                // The failure still hands over the purchase built from the JSON, so the game can
                // tell which purchase was not consumed; it is null when no JSON came.
                callback.onPurchaseConsumeFailed(result.message, toPurchaseInfo(result.purchaseJson));
                break;
        }
    }

    /**
     * The store's purchase JSON through the provider's helper; null for empty or malformed JSON.
     */
    @SuppressWarnings("unchecked")
    private PurchaseInfo toPurchaseInfo(String purchaseJson) {
        // Unchecked cast: the store's purchase type is unknown here, so the helper's
        // jsonString2Purchase and purchase2PurchaseInfo must agree on it.
        ChannelProviderHelper<Object, ?> helper = (ChannelProviderHelper<Object, ?>) providerService.getHelper();
        Object purchase = purchaseJson.isEmpty() ? null : helper.jsonString2Purchase(purchaseJson);
        return purchase == null ? null : helper.purchase2PurchaseInfo(this, purchase);
    }

    /**
     * One provider result, carried as a message's obj.
     */
    static class Result {
        ResultCode code;
        /**
         * Empty by default, so results that carry no purchase give a null PurchaseInfo instead of
         * being parsed.
         */
        String purchaseJson = "";
        InventoryInfo inventory;
        String message;
        String userId;
        InitCallback initCallback;
        PurchaseCallback purchaseCallback;
    }
}
