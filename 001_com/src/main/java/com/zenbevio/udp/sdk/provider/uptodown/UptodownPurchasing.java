/*
 * Serves as a lazily created singleton that logs each step at debug level and forwards init,
 * purchase, product query and consume requests unchanged to the IapHelper singleton. The listener
 * passed in gets the asynchronous result.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.uptodown.IapHelper;

import java.util.List;
import java.util.Map;

public class UptodownPurchasing {

    private static UptodownPurchasing instance;

    /**
     * Creates the single instance on first use and returns that same instance on every later call.
     */
    public static UptodownPurchasing getInstance() {
        if(instance == null) {
            instance = new UptodownPurchasing();
        }
        return instance;
    }

    public void init(Context context, String publicKey, String appId,
                     UptodownListener.InitListener initListener) {
        Logger.logDebug("Start init");
        IapHelper.getInstance().init(context, publicKey, appId, initListener);
    }

    public void consume(List<String> productIds, Map<String, Boolean> consumableProducts,
                        UptodownListener.ConsumeListener consumeListener) {
        Logger.logDebug("Start consume");
        // The store queries the given products and consumes them, using the map from product id to
        // consumable flag built by the provider service.
        IapHelper.getInstance().queryAndConsume(productIds, consumableProducts, consumeListener);
    }

    public void purchase(String clientid, String serverOrderId, String developPayload, String productId,
                         Activity activity, UptodownListener.PurchaseListener purchaseListener) {
        Logger.logDebug("Start purchase");
        // serverOrderId receives the game order id from UptodownProviderService.purchase, the same
        // key under which the developer payload was cached.
        IapHelper.getInstance().goPurchaseActivity(clientid, serverOrderId, developPayload,
                productId, activity, purchaseListener);
    }

    public void query(List<String> productIds, UptodownListener.QueryListener queryListener) {
        Logger.logDebug("Start query");
        // An empty list is forwarded as is; the shown code gives it no special meaning.
        IapHelper.getInstance().queryProducts(productIds, queryListener);
    }
}
