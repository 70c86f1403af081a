/*
 * Wraps UptodownSdk as one shared object that initializes the store connection, loads product and
 * purchase data, starts purchases and consumes owned items, and reports each outcome through
 * listener callbacks. init must report success before queryProducts, queryInventory,
 * queryAndConsume or the purchase flow, because checkInit throws otherwise. A product query always
 * chains into an inventory query, and fields carry the product result across the two callbacks so
 * the caller gets one querySuccess or queryFailure. A purchase starts in goPurchaseActivity, which
 * stores the purchase listener, checks for an existing successful receipt and opens
 * UptodownPurchaseActivity; goPurchase and handleActivityResult report through that same stored
 * listener.
 */
package com.zenbevio.udp.uptodown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.provider.uptodown.UptodownListener;
import com.zenbevio.udp.sdk.provider.uptodown.UptodownPurchaseActivity;
import com.syleria.sdk.UptodownSdk;
import com.syleria.sdk.listeners.InitListener;
import com.syleria.sdk.listeners.PurchaseListener;
import com.syleria.sdk.listeners.QueryInventoryListener;
import com.syleria.sdk.listeners.QueryProductsListener;
import com.syleria.sdk.models.PaymentData;
import com.syleria.sdk.models.Product;
import com.syleria.sdk.models.Receipt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IapHelper {

    /**
     * Holder class for the singleton: the JVM creates the IapHelper the first time this class is
     * initialized, so getInstance returns the same object on every call.
     */
    public static class IapHelperInstance {
        private static IapHelper instance = new IapHelper();
    }

    /**
     * Written only by the init callbacks and read by checkInit to gate the other operations.
     */
    private boolean isInit = false;

    private UptodownSdk uptodownSdk;
    /**
     * Stored by goPurchaseActivity and read by goPurchase, purchase and handleActivityResult, so a
     * later goPurchaseActivity call changes who receives all purchase results.
     */
    private UptodownListener.PurchaseListener purchaseListener;
    private UptodownListener.QueryListener queryListener;
    /**
     * Replaced by each queryProducts call; products and then purchases are added to it before it
     * is handed to queryListener.
     */
    private Inventory inventory;
    /**
     * These three fields hold the product query outcome: the product callbacks write them and the
     * inventory callback that follows reads them to decide between success and failure.
     */
    private boolean isQueryProductSuccess = false;
    private int queryErrorCode;
    private String errorMessage;

    public static IapHelper getInstance() {
        return IapHelperInstance.instance;
    }

    /**
     * Logs and throws IllegalStateException when init has not succeeded; method is used only in
     * the messages.
     */
    private void checkInit(String method) {
        if (!isInit) {
            Logger.logError("Illegal state for operation (" + method + "): sdk is not init.");
            throw new IllegalStateException("sdk is not init. Can't perform operation: " + method);
        }
    }

    // region public methods
    public void init(Context context, String token, String appId, final UptodownListener.InitListener initListener) {
        // The SDK object is created once and reused, so a second init call re-initializes the same
        // instance with the new token and app id.
        if (uptodownSdk == null) {
            uptodownSdk = new UptodownSdk(context);
        }
        uptodownSdk.init(token, appId, "UnityIAP", new InitListener() {
            @Override
            public void onInitialized(String userId) {
                if (initListener != null) {
                    isInit = true;
                    initListener.initSuccess(userId);
                }
            }

            @Override
            public void onInitializedFailed(int errorCode, String msg) {
                if (initListener != null) {
                    isInit = false;
                    initListener.initFailure(errorCode, msg);
                }
            }
        });
    }

    /**
     * Throws if init has not succeeded, then starts a fresh Inventory, which drops earlier
     * results. A null or empty skuList asks for all products, any other list asks only for those
     * ids; both paths end in queryInventory, which calls the listener once.
     */
    public void queryProducts(List<String> skuList, UptodownListener.QueryListener listener) {
        checkInit("queryProducts");
        inventory = new Inventory();
        this.queryListener = listener;
        if (uptodownSdk != null) {
            if (skuList == null || skuList.size() == 0) {
                // fetch info from all products
                queryAllProducts();
            } else {
                // query only  for products requested
                queryProductByIds(skuList);
            }
        }
    }

    /**
     * Loads the purchase inventory and, for each requested id, consumes every receipt whose status
     * is SUCCESS (ignoring case) and whose autoConsume entry is true. Each consume reports
     * separately, so consumeListener can fire several times.
     */
    public void queryAndConsume(final List<String> productIds, final Map<String, Boolean> autoConsume, final UptodownListener.ConsumeListener consumeListener) {
        checkInit("consume");
        if (uptodownSdk != null) {
            uptodownSdk.queryInventory(Integer.MAX_VALUE, 0, new QueryInventoryListener() {
                @Override
                public void onQueryInventoryReceived(ArrayList<Receipt> receipts) {
                    boolean hasPurchases = false;
                    for (String productId : productIds) {
                        for (Receipt receipt : receipts) {
                            if (productId.equals(receipt.getProductId()) && receipt.getStatus().equalsIgnoreCase("SUCCESS")) {
                                hasPurchases = true;
                                // A matching receipt whose entry is false still counts as a
                                // purchase, but it is not consumed and no callback is made for it.
                                if (autoConsume.get(productId)) {
                                    // Built from the inventory receipt before consuming, so
                                    // consumeSuccess reports that receipt rather than the one
                                    // passed to onPurchaseConsumed.
                                    final ReceiptInfo receiptInfo = ReceiptInfo.receiptToReceiptInfo(receipt);
                                    uptodownSdk.consumePurchase(receipt, new PurchaseListener() {
                                        @Override
                                        public void onPurchaseConsumed(Receipt receipt) {
                                            consumeListener.consumeSuccess(receiptInfo);
                                        }

                                        @Override
                                        public void onPurchaseConsumeFailed(int errorCode, String errorMessage) {
                                            consumeListener.consumeFailure(errorCode, errorMessage);
                                        }

                                    });
                                }
                            }
                        }
                    }
                    // One -100 failure is sent only when none of the requested ids has a
                    // successful receipt.
                    if (!hasPurchases) {
                        consumeListener.consumeFailure(-100, "there are no consumable products");
                    }
                }

                @Override
                public void onQueryInventoryFailed(int errorCode, String errorMessage) {
                    // Any inventory error is reported with the same -100 code and message as an
                    // empty result, and the SDK's own code and message are dropped.
                    consumeListener.consumeFailure(-100, "there are no consumable products");
                }
            });

        }
    }

    /**
     * Looks up productId and either starts payment or reports a failure and finishes activity.
     * Example: alreadyPurchased true and a consumable value of 1 give failure -200; an empty list,
     * or one without the id, gives -201; a query error passes the SDK code and message through.
     */
    public void goPurchase(String userId, String cpOrderId, String developerPayload,
                           String productId, final Activity activity, final boolean alreadyPurchased) {
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(productId);
        uptodownSdk.queryProducts(productIds, productIds.size(), 0, new QueryProductsListener() {
            @Override
            public void onQueryProductsReceived(ArrayList<Product> products) {
                boolean exists = false;
                if (products.size() > 0) {
                    for (Product product : products) {
                        if (product.getProductId().equals(productId)) {
                            exists = true;
                            // A consumable product that is already owned must be consumed before it can be bought again.
                            if (alreadyPurchased && product.getConsumable() == 1) {
                                if (purchaseListener != null) {
                                    purchaseListener.purchaseFailure(-200, "You have already purchased this product, you must consume it before you can buy it again");
                                }
                                // Every failure branch in this callback finishes activity when one
                                // was given.
                                if (activity != null)
                                    activity.finish();
                            } else {
                                // PaymentData carries the caller's ids and the whole Product
                                // returned by the query.
                                PaymentData data = new PaymentData(userId, cpOrderId, product, developerPayload);
                                if (uptodownSdk != null) {
                                    uptodownSdk.startPayment(data, activity);
                                    // Returns right after starting payment, so the not-found check
                                    // below is skipped.
                                    return;
                                }
                            }
                        }
                    }
                    if (!exists) {
                        if (purchaseListener != null) {
                            purchaseListener.purchaseFailure(-201, "Purchase failed, please try again later.");
                        }
                        if (activity != null)
                            activity.finish();
                    }
                } else {
                    if (purchaseListener != null) {
                        purchaseListener.purchaseFailure(-201, "Purchase failed, please try again later.");
                    }
                    if (activity != null)
                        activity.finish();
                }
            }

            @Override
            public void onQueryProductsFailed(int errorCode, String errorMessage) {
                if (purchaseListener != null) {
                    purchaseListener.purchaseFailure(errorCode, errorMessage);
                }
                if (activity != null)
                    activity.finish();
            }
        });
    }

    /**
     * The listener stored here receives every result of this purchase flow, including those from
     * goPurchase and handleActivityResult.
     */
    public void goPurchaseActivity(String userId, String cpOrderId, String developerPayload,
                                   String productId, Activity activity, UptodownListener.PurchaseListener listener) {
        this.purchaseListener = listener;
        purchase(userId, cpOrderId, developerPayload, productId, activity);
    }

    /**
     * Second half of queryProducts: adds all receipts to the inventory that queryProducts created
     * and reports it, so queryProducts must run first. Example: products fail with code 3 and
     * purchases also fail, giving queryFailure(3, stored message); products fail but purchases
     * load, giving querySuccess with an inventory that holds only purchases.
     */
    public void queryInventory() {
        checkInit("queryInventory");
        if (uptodownSdk != null) {
            uptodownSdk.queryInventory(Integer.MAX_VALUE, 0, new QueryInventoryListener() {
                @Override
                public void onQueryInventoryReceived(ArrayList<Receipt> purchases) {
                    inventory.addPurchases(purchases);
                    if (queryListener != null) {
                        queryListener.querySuccess(inventory);
                    }
                }

                @Override
                public void onQueryInventoryFailed(int errorCode, String errorMessage) {
                    if (queryListener != null) {
                        if (isQueryProductSuccess) {  // Product query succeeded, only the purchase query failed
                            queryListener.querySuccess(inventory);
                        } else {
                            queryListener.queryFailure(queryErrorCode, IapHelper.this.errorMessage);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only request code 2398 is handled. Result code 0 carries a receipt extra whose status,
     * compared ignoring case, picks the callback; 1 carries optional errorCode and errorMsg
     * extras; any other result code does nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        if (requestCode == 2398) {
            switch (resultCode) {
                case 0:
                    // A result with no receipt extra, or with no stored purchase listener,
                    // produces no callback.
                    if (dataIntent != null && dataIntent.hasExtra("receipt")) {
                        Receipt receipt = dataIntent.getParcelableExtra("receipt");
                        if (purchaseListener != null) {
                            ReceiptInfo receiptInfo = ReceiptInfo.receiptToReceiptInfo(receipt);
                            if (receiptInfo.getStatus().equalsIgnoreCase("SUCCESS")) {
                                purchaseListener.purchaseSuccess(receiptInfo);
                            } else if (receiptInfo.getStatus().equalsIgnoreCase("CANCELED")) {
                                purchaseListener.purchaseFailure(-1000, "Payment cancelled");
                            } else if (receiptInfo.getStatus().equalsIgnoreCase("UNCONFIRMED")) {
                                purchaseListener.purchaseFailure(-1001, "Payment unconfirmed");
                            } else if (receiptInfo.getStatus().equalsIgnoreCase("FAILED")) {
                                purchaseListener.purchaseFailure(-1002, "Purchase failed");
                            } else if (receiptInfo.getStatus().equalsIgnoreCase("REFUNDED")) {
                                purchaseListener.purchaseFailure(-1003, "Payment refunded");
                            } else {
                                purchaseListener.purchaseFailure(-1002, "Purchase failed");
                            }
                        }
                    }

                    break;
                case 1:
                    // Defaults used when the intent or its extras are missing: code 0 and
                    // "purchase failed".
                    int errorCode = 0;
                    String errorMsg = "purchase failed";
                    if (dataIntent != null) {
                        if (dataIntent.hasExtra("errorCode")) {
                            errorCode = dataIntent.getIntExtra("errorCode", 0);
                        }
                        if (dataIntent.hasExtra("errorMsg")) {
                            errorMsg = dataIntent.getStringExtra("errorMsg");

                        }
                    }

                    if (purchaseListener != null) {
                        purchaseListener.purchaseFailure(errorCode, errorMsg);
                    }
                    break;
            }
        }
    }
    // endregion

    // region private methods
    private void purchase(String userId, String cpOrderId, String developerPayload,
                          final String productId, final Activity activity) {

        // Throws before any SDK call if init has not succeeded. The inventory result sets the flag
        // extra for UptodownPurchaseActivity; if the inventory query fails, the listener gets -201
        // and no activity is started.
        checkInit("purchase");
        uptodownSdk.queryInventory(Integer.MAX_VALUE, 0, new QueryInventoryListener() {
            @Override
            public void onQueryInventoryFailed(int code, String msg) {
                if (purchaseListener != null) {
                    purchaseListener.purchaseFailure(-201, "Purchase failed, please try again later.");
                }
            }

            @Override
            public void onQueryInventoryReceived(ArrayList<Receipt> purchases) {
                // n counts the receipts before the first successful one for productId, so n below
                // the list size means such a receipt exists. Example: [X FAILED, Y SUCCESS] with
                // productId Y stops at n = 1 < 2, so the flag is true; productId Z runs to n = 2,
                // so it is false.
                int n = 0;
                boolean ifPaid = false;
                if (purchases != null && purchases.size() > 0) {
                    // Look for a successful purchase of this product
                    for (Receipt receipt : purchases) {
                        if (receipt.getStatus().equalsIgnoreCase("SUCCESS") && receipt.getProductId().equals(productId)) {
                            break;
                        }
                        n++;
                    }

                    if (n != purchases.size()) {
                        ifPaid = true; // You have a purchase
                    }
                }
                // The purchase screen gets the caller's values under these keys, with userId sent
                // as clientId; a null or empty receipt list leaves flag false.
                Intent intent = new Intent(activity, UptodownPurchaseActivity.class);
                intent.putExtra("clientId", userId);
                intent.putExtra("cpOrderId", cpOrderId);
                intent.putExtra("developerPayload", developerPayload);
                intent.putExtra("productId", productId);
                intent.putExtra("flag", ifPaid);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Both callbacks record the product outcome and then call queryInventory, so the query
     * listener is called only after the purchase query, never directly from here.
     */
    private void queryAllProducts() {
        QueryProductsListener innerProductListener = new QueryProductsListener() {
            @Override
            public void onQueryProductsReceived(ArrayList<Product> products) {
                // Products go into the inventory before queryInventory adds receipts to it.
                inventory.addProducts(products);
                isQueryProductSuccess = true;
                queryInventory();
            }

            @Override
            public void onQueryProductsFailed(int errorCode, String errorMessage) {
                isQueryProductSuccess = false;
                queryErrorCode = errorCode;
                IapHelper.this.errorMessage = errorMessage;
                queryInventory();
            }
        };
        uptodownSdk.queryProducts(Integer.MAX_VALUE, 0, innerProductListener);
    }

    /**
     * Same recording and chaining as queryAllProducts, limited to the given ids; queryProducts
     * calls this only with a non-empty list.
     */
    private void queryProductByIds(List<String> productIds) {
        QueryProductsListener innerProductListener = new QueryProductsListener() {
            @Override
            public void onQueryProductsReceived(ArrayList<Product> products) {
                inventory.addProducts(products);
                isQueryProductSuccess = true;
                queryInventory();
            }

            @Override
            public void onQueryProductsFailed(int errorCode, String errorMessage) {
                isQueryProductSuccess = false;
                queryErrorCode = errorCode;
                IapHelper.this.errorMessage = errorMessage;
                queryInventory();
            }
        };
        uptodownSdk.queryProducts(productIds, productIds.size(), 0, innerProductListener);
    }
    // endregion
}
