package com.zenbevio.udp.sdk;

/**
 * Describes one store product to the game. Values are stored exactly as given: nothing is checked,
 * and nothing is derived from another field. Each setter returns this, so a product can be built
 * in one chain, such as new
 * ProductInfo().setProductId("gem").setPrice("0.99EUR").setConsumable(true).
 */
public class ProductInfo {
    private String productId;
    private String title;
    /**
     * Free text; any value is stored unchecked.
     */
    private String itemType;
    private String price;
    private String currency;
    private String description;
    /**
     * False until setConsumable(true) is called.
     */
    private boolean consumable;
    /**
     * Stays 0 unless it is set. setPrice does not fill it in, so a caller that needs it must set
     * it separately.
     */
    private long priceAmountMicros;

    public String getProductId() {
        return productId;
    }

    public ProductInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ProductInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getItemType() {
        return itemType;
    }

    public ProductInfo setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * The price text followed by the currency, e.g. "2.5EUR".
     */
    public String getPrice() {
        return price;
    }

    public ProductInfo setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public ProductInfo setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ProductInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public boolean isConsumable() {
        return consumable;
    }

    public ProductInfo setConsumable(boolean consumable) {
        this.consumable = consumable;
        return this;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public ProductInfo setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
        return this;
    }
}
