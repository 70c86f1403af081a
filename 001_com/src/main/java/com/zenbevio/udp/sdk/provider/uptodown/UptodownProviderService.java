/*
 * Connects the SDK's generic channel provider calls to the Uptodown store. init must run first: it
 * keeps the handler and client id and creates the payload cache that purchase and UptodownHelper
 * both use. init also rebuilds the app's RSA public key into PEM text before starting the store
 * layer. purchase, queryInventory and the consume methods each send their request through the
 * UptodownPurchasing singleton with a new UptodownCallback, which carries the result back to the
 * handler.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.zenbevio.udp.sdk.AppInfo;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.LicenseCheckCallback;
import com.zenbevio.udp.sdk.ProductInfo;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.internal.ChannelHandler;
import com.zenbevio.udp.sdk.internal.Utils;
import com.zenbevio.udp.sdk.provider.ChannelProviderHelper;
import com.zenbevio.udp.sdk.provider.ChannelProviderService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UptodownProviderService extends ChannelProviderService {
    private static final String CHANNEL = "UPTODOWN";
    private String clientId;
    private ChannelHandler handler;
    /**
     * Package-private so UptodownHelper can read cached payloads by game order id; it is null
     * until init runs.
     */
    DevelopPayLoadCache cache;

    @Override
    public String getProviderName() {
        return CHANNEL;
    }

    @Override
    public String getProviderDisplayName() {
        return "Uptodown";
    }

    @Override
    public void init(Activity activity, AppInfo appInfo,
                     ChannelHandler handler, InitCallback callback) {
        // These fields are set before anything that can throw, so they are ready even when store
        // init fails.
        this.handler = handler;
        clientId = appInfo.getClientId();
        cache = new DevelopPayLoadCache(activity.getApplicationContext());
        try {
            String appId = Utils.getAndroidMetadata(activity, "appId");
            String publicKey = appInfo.getRSAPublicKey();
            // With no public key the store layer is never initialized and the callback is never
            // called.
            if(publicKey != null) {
                // One trailing space, if present, is dropped; the key must be at least one
                // character long here.
                if (publicKey.substring(publicKey.length() - 1).equals(" ")) {
                    publicKey = publicKey.substring(0, publicKey.length() - 1);
                }
                String startNote = "-----BEGIN PUBLIC KEY-----";
                String endNote = "-----END PUBLIC KEY-----";
                // Assumes the key starts with the BEGIN marker and ends with the END marker, keeps
                // the body between them, and turns each space in the body into a newline. For
                // example, "-----BEGIN PUBLIC KEY-----AAA BBB-----END PUBLIC KEY-----" becomes
                // "-----BEGIN PUBLIC KEY-----AAA\nBBB-----END PUBLIC KEY-----\n".
                publicKey = publicKey.substring(startNote.length(), publicKey.length() - endNote.length());
                StringBuffer buffer = new StringBuffer();
                buffer.append(startNote);
                buffer.append(publicKey.replace(" ", "\n"));
                buffer.append(endNote).append("\n");
                publicKey = buffer.toString();
                // The store is given the rebuilt PEM text passed through Md5.toMd5, not the key
                // itself.
                UptodownPurchasing.getInstance().init(activity, Md5.toMd5(publicKey), appId,
                        new UptodownCallback(handler, callback));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void purchase(Activity activity, PurchaseInfo purchaseInfo, PurchaseCallback callback) {
        String gameOrderId = purchaseInfo.getGameOrderId();
        String developPayload = purchaseInfo.getDeveloperPayload();
        String productId = purchaseInfo.getProductId();
        // The payload is saved before the store flow starts, so UptodownHelper can restore it by
        // game order id when the receipt comes back.
        cache.saveDevelopPayLoad(gameOrderId, developPayload);

        UptodownPurchasing.getInstance().purchase(
                clientId,
                gameOrderId,
                developPayload,
                productId,
                activity,
                new UptodownCallback(handler, callback));
    }

    @Override
    public void queryInventory(String[] moreItemSkus, PurchaseCallback callback) {
        // A null SKU array becomes an empty list, which is still passed to the store query.
        List<String> productIds = new ArrayList<>();
        if (moreItemSkus != null) {
            for (String moreItemSku : moreItemSkus) {
                productIds.add(moreItemSku);
            }
        }
        UptodownPurchasing.getInstance().query(productIds, new UptodownCallback(handler, callback));
    }

    @Override
    public void consumePurchase(PurchaseInfo info, PurchaseCallback callback) {
        List<String> productIds = new ArrayList<>();
        Map<String, Boolean> consumableProducts = new HashMap<>();
        if(info != null) {
            productIds.add(info.getProductId());
            // Each product must be in the handler's catalog, since its consumable flag is read
            // from the catalog entry.
            ProductInfo productInfo = handler.getCatalog().get(info.getProductId());
            consumableProducts.put(info.getProductId(), productInfo.isConsumable());
        }
        // With a null info, an empty list and empty map are still sent to the store.
        UptodownPurchasing.getInstance().consume(productIds, consumableProducts,
                new UptodownCallback(handler, callback));
    }

    @Override
    public void consumePurchases(List<PurchaseInfo> purchaseInfos, PurchaseCallback callback) {
        List<String> productIds = new ArrayList<>();
        Map<String, Boolean> consumableProducts = new HashMap<>();
        if(purchaseInfos != null) {
            for (PurchaseInfo purchaseInfo : purchaseInfos) {
                productIds.add(purchaseInfo.getProductId());
                // If a product id repeats, the list holds it twice while the map keeps one entry,
                // set from the last lookup.
                ProductInfo productInfo = handler.getCatalog().get(purchaseInfo.getProductId());
                consumableProducts.put(purchaseInfo.getProductId(), productInfo.isConsumable());
            }
        }
        UptodownPurchasing.getInstance().consume(productIds, consumableProducts,
                new UptodownCallback(handler, callback));
    }

    @Override
    public void handlePremiseValidationError(Activity activity, int result) {
    }

    @Override
    public ChannelProviderHelper getHelper() {
        return UptodownHelper.getInstance();
    }

    @Override
    public void licenseCheck(Activity activity, Handler handler, LicenseCheckCallback callback) {
    }
}
