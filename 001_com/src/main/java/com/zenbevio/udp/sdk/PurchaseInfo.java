/*
 * Holds one purchase as an immutable value. All six fields are final, are set only from a Builder,
 * and have no setters. The Builder requires the product id and the game's order id. Store,
 * payload, store JSON and query token stay null unless they are set. StoreExample, for example,
 * builds product "vip" with order "order-1" and payload "payload-1" to start a purchase.
 */
package com.zenbevio.udp.sdk;

/**
 * A purchase as the game sees it. The game builds one to start a purchase; the store's results
 * come back as one.
 */
public class PurchaseInfo {
    private final String productId;
    private final String gameOrderId;
    private final String store;
    private final String developerPayload;
    private final String storePurchaseJsonString;
    private final String orderQueryToken;

    /**
     * The builder's values are copied when build runs. Later changes to the builder do not reach
     * an existing PurchaseInfo, so one builder can produce several.
     */
    private PurchaseInfo(Builder builder) {
        productId = builder.productId;
        gameOrderId = builder.gameOrderId;
        store = builder.store;
        developerPayload = builder.developerPayload;
        storePurchaseJsonString = builder.storePurchaseJsonString;
        orderQueryToken = builder.orderQueryToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public String getStore() {
        return store;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getStorePurchaseJsonString() {
        return storePurchaseJsonString;
    }

    public String getOrderQueryToken() {
        return orderQueryToken;
    }

    public static class Builder {
        private final String productId;
        private final String gameOrderId;
        private String store;
        private String developerPayload;
        private String storePurchaseJsonString;
        private String orderQueryToken;

        /**
         * Null ids are stored as given; only these two values are fixed for the builder's
         * lifetime.
         */
        public Builder(String productId, String gameOrderId) {
            this.productId = productId;
            this.gameOrderId = gameOrderId;
        }

        public Builder store(String store) {
            this.store = store;
            return this;
        }

        public Builder developerPayload(String developerPayload) {
            this.developerPayload = developerPayload;
            return this;
        }

        /**
         * Kept as raw text; nothing here parses it.
         */
        public Builder storePurchaseJsonString(String storePurchaseJsonString) {
            this.storePurchaseJsonString = storePurchaseJsonString;
            return this;
        }

        public Builder orderQueryToken(String orderQueryToken) {
            this.orderQueryToken = orderQueryToken;
            return this;
        }

        /**
         * Each call returns a new PurchaseInfo that holds the builder's current values.
         */
        public PurchaseInfo build() {
            return new PurchaseInfo(this);
        }
    }
}
