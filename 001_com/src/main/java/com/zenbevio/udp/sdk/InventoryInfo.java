/*
 * Collects the products and owned purchases of one inventory query, in the order they are added.
 * The add methods do not check for duplicates. The getters return the live lists, so a caller that
 * changes them changes this object.
 */
package com.zenbevio.udp.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an inventory query: the store's products and the owned purchases.
 */
public class InventoryInfo {
    private final List<ProductInfo> productInfoList = new ArrayList<>();
    private final List<PurchaseInfo> purchaseInfoList = new ArrayList<>();

    public void addProductInfo(ProductInfo productInfo) {
        productInfoList.add(productInfo);
    }

    public void addPurchaseInfo(PurchaseInfo purchaseInfo) {
        purchaseInfoList.add(purchaseInfo);
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public List<PurchaseInfo> getPurchaseInfoList() {
        return purchaseInfoList;
    }
}
