/*
 * Flattens an SDK Receipt into a plain object that holds the same nine values plus a JSON string
 * of them, and IapHelper passes it to purchase and consume listeners. receiptToReceiptInfo copies
 * each value through chained setters, each returning the same object, and builds the JSON with
 * originDataJson.
 */
package com.zenbevio.udp.uptodown;

import com.zenbevio.udp.sdk.common.rest.BaseModel;
import com.syleria.sdk.models.Receipt;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptInfo extends BaseModel {
    private String amount;
    private String country;
    private String cpOrderId;
    private String currency;
    private String developerPayload;
    private String payTime;
    private String productId;
    private String status;
    /**
     * JSON of the same nine values, built here by originDataJson from the Receipt.
     */
    private String storePurchaseJsonString;
    private String uid;

    public ReceiptInfo() {
    }

    public String getAmount() {
        return this.amount;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCpOrderId() {
        return this.cpOrderId;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDeveloperPayload() {
        return this.developerPayload;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStorePurchaseJsonString() {
        return this.storePurchaseJsonString;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * Uses keys that match the field names. A JSONException is printed and not rethrown, so the
     * values put before the failure still appear in the returned string.
     */
    private static String originDataJson(Receipt purchase) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("status", purchase.getStatus());
            jsonObject.put("productId", purchase.getProductId());
            jsonObject.put("payTime", purchase.getPayTime());
            jsonObject.put("cpOrderId", purchase.getCpOrderId());
            jsonObject.put("uid", purchase.getUid());
            jsonObject.put("currency", purchase.getCurrency());
            jsonObject.put("country", purchase.getCountry());
            jsonObject.put("amount", purchase.getAmount());
            jsonObject.put("developerPayload", purchase.getDeveloperPayload());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Expects a non-null record. Each value is copied exactly as the Receipt returns it, so a null
     * value stays null here.
     */
    public static ReceiptInfo receiptToReceiptInfo(Receipt record) {
        ReceiptInfo receiptInfo = new ReceiptInfo();
        receiptInfo.setStatus(record.getStatus())
                .setProductId(record.getProductId())
                .setCurrency(record.getCurrency())
                .setCpOrderId(record.getCpOrderId())
                .setCountry(record.getCountry())
                .setAmount(record.getAmount())
                .setDeveloperPayload(record.getDeveloperPayload())
                .setPayTime(record.getPayTime())
                .setUid(record.getUid())
                .setStorePurchaseJsonString(originDataJson(record));
        return receiptInfo;
    }

    /**
     * Every setter returns this so that receiptToReceiptInfo can chain them in one expression.
     */
    public ReceiptInfo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public ReceiptInfo setCountry(String country) {
        this.country = country;
        return this;
    }

    public ReceiptInfo setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
        return this;
    }

    public ReceiptInfo setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public ReceiptInfo setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
        return this;
    }

    public ReceiptInfo setPayTime(String payTime) {
        this.payTime = payTime;
        return this;
    }

    public ReceiptInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ReceiptInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public ReceiptInfo setStorePurchaseJsonString(String storePurchaseJsonString) {
        this.storePurchaseJsonString = storePurchaseJsonString;
        return this;
    }

    public ReceiptInfo setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
