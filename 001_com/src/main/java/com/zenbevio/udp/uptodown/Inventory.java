/*
 * Holds the results of one product query and one purchase query, each indexed by product id so
 * that lookups by sku are direct.
 */
package com.zenbevio.udp.uptodown;

import com.syleria.sdk.models.Product;
import com.syleria.sdk.models.Receipt;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {

    /**
     * Both maps are keyed by product id, so adding a product or receipt whose id is already
     * present replaces the earlier one; only the last receipt per product is kept.
     */
    private Map<String, Product> productMap = new HashMap<>();
    private Map<String, Receipt> purchaseMap = new HashMap<>();

    public Inventory() {
    }

    public void addProduct(Product product) {
        this.productMap.put(product.getProductId(), product);
    }

    /**
     * A null list is ignored; addPurchases does the same.
     */
    public void addProducts(List<Product> products) {
        if (products != null) {
            for (Product product : products) {
                addProduct(product);
            }
        }
    }

    public void addPurchase(Receipt purchase) {
        this.purchaseMap.put(purchase.getProductId(), purchase);
    }

    public void addPurchases(List<Receipt> purchases) {
        if (purchases != null) {
            for (Receipt purchase : purchases) {
                addPurchase(purchase);
            }
        }
    }

    public Product getProduct(String sku) {
        return this.productMap.get(sku);
    }

    /**
     * Returns the map's live values view in no fixed order, so later additions show up in it.
     */
    public Collection<Product> getProductList() {
        return productMap.values();
    }

    public Collection<Receipt> getPurchaseList() {
        return purchaseMap.values();
    }

    public Receipt getReceipt(String sku) {
        return this.purchaseMap.get(sku);
    }

    public boolean hasProduct(String sku) {
        return productMap.containsKey(sku);
    }

    public boolean hasPurchase(String productId) {
        return purchaseMap.containsKey(productId);
    }
}
