package com.zenbevio.udp.sdk;

/**
 * Receives purchase, inventory and consume results, on the main thread.
 */
public interface PurchaseCallback {
    void onPurchase(PurchaseInfo purchaseInfo);

    void onPurchaseFailed(String message);

    void onPurchaseCanceled(String message);

    void onQueryInventory(InventoryInfo inventory);

    void onQueryInventoryFailed(String message);

    void onPurchaseConsumed(PurchaseInfo purchaseInfo);

    /**
     * purchaseInfo is what the provider makes of its failure JSON, or null.
     */
    void onPurchaseConsumeFailed(String message, PurchaseInfo purchaseInfo);
}
