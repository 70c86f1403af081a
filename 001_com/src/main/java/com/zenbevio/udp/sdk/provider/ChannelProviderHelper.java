package com.zenbevio.udp.sdk.provider;

import com.zenbevio.udp.sdk.ProductInfo;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.internal.ChannelHandler;
import com.zenbevio.udp.sdk.rest.OrderCheckRequest;

/**
 * Converts between a store's own types and the sdk types.
 *
 * @param <P> the store's purchase type
 * @param <Q> the store's product type
 */
public interface ChannelProviderHelper<P, Q> {
    P jsonString2Purchase(String storePurchaseJsonString);

    ProductInfo product2ProductInfo(ChannelHandler handler, Q product);

    String purchase2JsonString(P purchase);

    PurchaseInfo purchase2PurchaseInfo(ChannelHandler handler, P purchase);

    P purchaseInfo2Purchase(PurchaseInfo purchaseInfo);

    void setOrderCheckRequest(PurchaseInfo purchaseInfo, OrderCheckRequest orderCheckRequest);
}
