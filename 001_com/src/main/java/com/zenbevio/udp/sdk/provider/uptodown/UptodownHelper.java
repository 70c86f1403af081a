/*
 * Converts between the Uptodown store types and the SDK's own product and purchase types for the
 * "UPTODOWN" channel. A receipt goes to JSON by copying every declared field through reflection,
 * and comes back by reading a fixed set of keys. purchase2PurchaseInfo also reads the developer
 * payload that UptodownProviderService cached under the game order id, so the provider service
 * must have been initialized first. setOrderCheckRequest reuses the JSON round trip to put the raw
 * store purchase data into the server check request.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import android.text.TextUtils;

import com.zenbevio.udp.sdk.ProductInfo;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.internal.ChannelHandler;
import com.zenbevio.udp.sdk.internal.Utils;
import com.zenbevio.udp.sdk.provider.ChannelProviderHelper;
import com.zenbevio.udp.sdk.rest.OrderCheckRequest;
import com.zenbevio.udp.sdk.rest.OrderQueryToken;
import com.zenbevio.udp.uptodown.ReceiptInfo;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is for store-specific class type conversion between the store classes
 * and the sdk interface classes.
 */

public class UptodownHelper implements ChannelProviderHelper
        <ReceiptInfo, com.syleria.sdk.models.Product> {

    private static final String CHANNEL = "UPTODOWN";
    private static UptodownHelper instance;

    /**
     * Lazily creates one shared instance on first call; every caller gets that same object
     * afterward.
     */
    public static UptodownHelper getInstance() {
        if (instance == null) {
            instance = new UptodownHelper();
        }
        return instance;
    }

    /**
     * Convert the local store jsonString to sdk interface purchase.
     *
     * @param storePurchaseJsonString the purchase json string of the local store
     */
    @Override
    public ReceiptInfo jsonString2Purchase(String storePurchaseJsonString) {
        return fromJsonString(storePurchaseJsonString);
    }

    /**
     * Convert the local store data to sdk interface productInfo.
     */
    @Override
    public ProductInfo product2ProductInfo(ChannelHandler handler,
                                           com.syleria.sdk.models.Product product) {
        ProductInfo productInfo = new ProductInfo();
        // The price text has the currency code appended with no separator, so a price of "2.5"
        // with currency "EUR" is shown as "2.5EUR". Price micros come from the bare price, and any
        // nonzero consumable flag counts as consumable.
        productInfo.setProductId(product.getProductId())
                .setTitle(product.getTitle())
                .setItemType("iap")
                .setPrice(product.getPrice() + product.getCurrency())
                .setCurrency(product.getCurrency())
                .setDescription(product.getDescription())
                .setConsumable(product.getConsumable() != 0)
                .setPriceAmountMicros(calculatePriceAmountMicros(product.getPrice()));
        return productInfo;
    }

    /**
     * Convert the local store purchase data to sdk interface jsonString.
     */
    @Override
    public String purchase2JsonString(ReceiptInfo receiptInfo) {
        return toJsonObject(receiptInfo).toString();
    }

    /**
     * Convert the store receipt to sdk interface purchaseInfo.
     */
    @Override
    public PurchaseInfo purchase2PurchaseInfo(ChannelHandler handler,
                                              ReceiptInfo receiptInfo) {
        // The order query token names the channel product id, channel, package name, client id and
        // game order id, which identifies the order for a later server-side lookup.
        OrderQueryToken orderQueryToken = new OrderQueryToken();
        orderQueryToken.setChannelProductId(receiptInfo.getProductId());
        orderQueryToken.setChannelType(CHANNEL);

        String gameOrderId =  receiptInfo.getCpOrderId();
        // The cast requires the handler's provider service to be an UptodownProviderService whose
        // cache was created in init; the payload comes back as an empty string if none was saved
        // for this order.
        String developerPayload = ((UptodownProviderService)
                handler.getProviderService()).cache.getDevelopPayLoad(gameOrderId);

        orderQueryToken.setPackageName(Utils.getPackageName());
        orderQueryToken.setClientId(handler.getAppInfo().getClientId());
        orderQueryToken.setCpOrderId(gameOrderId);
        PurchaseInfo.Builder builder = new PurchaseInfo.Builder(receiptInfo.getProductId(), gameOrderId);
        builder.store(CHANNEL)
                .developerPayload(developerPayload)
                .storePurchaseJsonString(receiptInfo.getStorePurchaseJsonString())
                .orderQueryToken(orderQueryToken.genOrderQueryToken());
        return builder.build();
    }


    @Override
    public ReceiptInfo purchaseInfo2Purchase(PurchaseInfo purchaseInfo) {
        // Only the stored store-purchase JSON is used; other fields of the PurchaseInfo are
        // ignored.
        return jsonString2Purchase(purchaseInfo.getStorePurchaseJsonString());
    }

    @Override
    public void setOrderCheckRequest(PurchaseInfo purchaseInfo, OrderCheckRequest orderCheckRequest) {
        // The check data is a JSON object with RESPONSE_CODE 0 and INAPP_PURCHASE_DATA holding the
        // original store purchase JSON string.
        ReceiptInfo storeReceiptInfo = purchaseInfo2Purchase(purchaseInfo);
        JSONObject orderCheckDataJson = new JSONObject();
        try {
            orderCheckDataJson.put("RESPONSE_CODE", 0);
            String purchaseData = storeReceiptInfo.getStorePurchaseJsonString();
            orderCheckDataJson.put("INAPP_PURCHASE_DATA", purchaseData);
        } catch (JSONException e) {
            Logger.logError("Assemble orderCheckRequest JSON error: " + e.getMessage());
        }
        // The check data is set even after a JSON error, in which case it holds whatever keys were
        // put before the error.
        orderCheckRequest.setCheckData(orderCheckDataJson.toString());
    }

    private JSONObject toJsonObject(ReceiptInfo purchaseInfo) {
        JSONObject purchaseObj = new JSONObject();
        try {
            // Every declared field of the receipt's runtime class becomes a key under its own Java
            // field name. With org.json, a null field value removes the key rather than storing
            // null.
            Field[] fields = purchaseInfo.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                purchaseObj.put(field.getName(), field.get(purchaseInfo));
            }
        } catch (JSONException e) {
            Logger.logError("JSONException: " + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.logError("IllegalAccessException: " + e.getMessage());
        }
        return purchaseObj;
    }

    private ReceiptInfo fromJsonString(String jsonString) {
        // Each present key must hold a JSON string, since every value is cast to String.
        ReceiptInfo purchaseInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            purchaseInfo = new ReceiptInfo();
            if (jsonObject.has("status")) {
                purchaseInfo.setStatus((String) jsonObject.get("status"));
            }
            if (jsonObject.has("productId")) {
                purchaseInfo.setProductId((String) jsonObject.get("productId"));
            }
            if (jsonObject.has("payTime")) {
                purchaseInfo.setPayTime((String) jsonObject.get("payTime"));
            }
            if (jsonObject.has("cpOrderId")) {
                purchaseInfo.setCpOrderId((String) jsonObject.get("cpOrderId"));
            }
            if (jsonObject.has("uid")) {
                purchaseInfo.setUid((String) jsonObject.get("uid"));
            }
            if (jsonObject.has("currency")) {
                purchaseInfo.setCurrency((String) jsonObject.get("currency"));
            }
            if (jsonObject.has("country")) {
                purchaseInfo.setCountry((String) jsonObject.get("country"));
            }
            if (jsonObject.has("amount")) {
                purchaseInfo.setAmount((String) jsonObject.get("amount"));
            }
            // A missing developerPayload becomes "", and a missing storePurchaseJsonString the JSON
            // itself (then a store purchase JSON); other missing keys stay unset.
            if (jsonObject.has("developerPayload")) {
                purchaseInfo.setDeveloperPayload((String) jsonObject.get("developerPayload"));
            } else {
                purchaseInfo.setDeveloperPayload("");
            }
            if (jsonObject.has("storePurchaseJsonString")) {
                purchaseInfo.setStorePurchaseJsonString((String) jsonObject.get("storePurchaseJsonString"));
            } else {
                purchaseInfo.setStorePurchaseJsonString(jsonString);
            }

        } catch (JSONException e) {
            Logger.logError("JSONException: " + e.getMessage());
            // Malformed JSON yields null, and callers get null back instead of an exception.
            purchaseInfo = null;
        }
        return purchaseInfo;
    }

    /**
     * Parses the bare price and scales it to millionths, truncating toward zero. For example,
     * "2.5" gives 2500000, while an empty, null or unparseable price gives 0.
     */
    private long calculatePriceAmountMicros(String price) {
        double amount = 0;
        try {
            if (!TextUtils.isEmpty(price)) {
                amount = Double.parseDouble(price);
            }

        } catch (NumberFormatException e) {
            Logger.logError("Price parsing error: " + e.getMessage());
        }
        return (long) (amount * 1000000);
    }
}
