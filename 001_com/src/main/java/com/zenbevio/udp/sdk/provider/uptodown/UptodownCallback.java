/*
 * Receives every result from the store layer (init, product query, purchase and consume) and
 * forwards each one through Utils to the ChannelHandler with the matching ResultCode and the
 * "UPTODOWN" channel name. One instance is built per request, with either the init callback or the
 * purchase callback, never both. Receipts are turned into JSON strings, and products and purchases
 * into SDK objects, through the shared UptodownHelper singleton.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.InventoryInfo;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.ResultCode;
import com.zenbevio.udp.sdk.common.Logger;
import com.zenbevio.udp.sdk.internal.ChannelHandler;
import com.zenbevio.udp.sdk.internal.Utils;
import com.zenbevio.udp.uptodown.Inventory;
import com.zenbevio.udp.uptodown.ReceiptInfo;
import com.syleria.sdk.models.Product;
import com.syleria.sdk.models.Receipt;

import java.util.Collection;

public class UptodownCallback implements UptodownListener.InitListener, UptodownListener.QueryListener,
        UptodownListener.PurchaseListener, UptodownListener.ConsumeListener {
    private static final String CHANNEL = "UPTODOWN";

    private ChannelHandler handler;
    private InitCallback initCallback;
    private PurchaseCallback purchaseCallback;

    /**
     * Used only for init; purchaseCallback stays null, so this instance must not receive purchase,
     * query or consume results.
     */
    public UptodownCallback(ChannelHandler handler, InitCallback initCallback) {
        this.handler = handler;
        this.initCallback = initCallback;
    }

    /**
     * Used for purchase, query and consume; initCallback stays null.
     */
    public UptodownCallback(ChannelHandler handler, PurchaseCallback purchaseCallback) {
        this.handler = handler;
        this.purchaseCallback = purchaseCallback;
    }

    @Override
    public void consumeFailure(int errCode, String errMsg) {
        Logger.logDebug("This is uptodown, consume failed. errorMsg = " + errMsg);
        // A fresh ReceiptInfo whose only set field is status "FAILED" is serialized, so the
        // failure message still carries a receipt JSON.
        ReceiptInfo receiptInfo = new ReceiptInfo();
        receiptInfo.setStatus("FAILED");
        Utils.sendConsumeMessage(handler, CHANNEL, ResultCode.SDK_CONSUME_PURCHASE_FAILED,
                UptodownHelper.getInstance().purchase2JsonString(receiptInfo), errMsg, purchaseCallback);
    }

    @Override
    public void consumeSuccess(ReceiptInfo receiptInfo) {
        Utils.sendConsumeMessage(handler, CHANNEL, ResultCode.SDK_CONSUME_PURCHASE_SUCCESS,
                UptodownHelper.getInstance().purchase2JsonString(receiptInfo), "", purchaseCallback);
    }

    @Override
    public void initFailure(int errCode, String errMsg) {
        Logger.logDebug("This is uptodown, sdk init failed. errorMsg = " + errMsg);
        // The user id is left empty on failure, while initSuccess passes the store's userId in
        // that slot.
        Utils.sendInitMessage(handler, CHANNEL, ResultCode.SDK_NOT_INIT, errMsg, "", "",
                initCallback);
    }

    @Override
    public void initSuccess(String userId) {
        Logger.logDebug("This is uptodown, sdk init success");
        Utils.sendInitMessage(handler, CHANNEL, ResultCode.SDK_INIT_SUCCESS, "", userId, "",
                initCallback);
    }

    @Override
    public void purchaseFailure(int errCode, String errMsg) {
        Logger.logDebug("this is uptodown, purchase failure. errorMsg = " + errMsg);
        // Error code -1000 is reported as a cancelled purchase; every other code is reported as a
        // plain failure.
        if(errCode == -1000) {
            Utils.sendPurchaseMessage(handler, CHANNEL, ResultCode.SDK_PURCHASE_CANCEL, "",
                    errMsg, purchaseCallback);
        }else {
            Utils.sendPurchaseMessage(handler, CHANNEL, ResultCode.SDK_PURCHASE_FAILED, "",
                    errMsg, purchaseCallback);
        }
    }

    @Override
    public void purchaseSuccess(ReceiptInfo receiptInfo) {
        Logger.logDebug("this is uptodown, purchase success");
        Utils.sendPurchaseMessage(handler, CHANNEL, ResultCode.SDK_PURCHASE_SUCCESS,
                UptodownHelper.getInstance().purchase2JsonString(receiptInfo), "", purchaseCallback);
    }

    @Override
    public void queryFailure(int errCode, String errMsg) {
        Logger.logDebug("this is uptodown, query failure. errorMsg = " + errMsg);
        // No inventory object is sent on failure, only the error message.
        Utils.sendQueryInventoryMessage(handler, CHANNEL, ResultCode.SDK_QUERY_INVENTORY_FAILED,
                null, errMsg, purchaseCallback);
    }

    @Override
    public void querySuccess(Inventory inventory) {
        Logger.logDebug("this is uptodown, query success");
        // Products and receipts are gathered into one InventoryInfo; a null list from the store is
        // skipped rather than treated as an error.
        InventoryInfo inventoryInfo = new InventoryInfo();
        Collection<Product> productList = inventory.getProductList();
        if(productList != null) {
            for (Product product : productList) {
                inventoryInfo.addProductInfo(UptodownHelper.getInstance().product2ProductInfo(handler, product));
            }
        }

        Collection<Receipt> purchaseList = inventory.getPurchaseList();
        if(purchaseList != null) {
            for (Receipt purchase : purchaseList) {
                // Only receipts whose status equals "SUCCESS", ignoring case, are reported as
                // owned purchases; all other statuses are left out of the inventory.
                if(!purchase.getStatus().equalsIgnoreCase("SUCCESS")) {
                    continue;
                }

                // The store Receipt is first wrapped as a ReceiptInfo so the helper can attach the
                // cached developer payload and build an order query token.
                ReceiptInfo receiptInfo = ReceiptInfo.receiptToReceiptInfo(purchase);
                inventoryInfo.addPurchaseInfo(UptodownHelper.getInstance().purchase2PurchaseInfo(handler, receiptInfo));
            }
        }
        // Success is reported even when both lists were null, with an empty InventoryInfo.
        Utils.sendQueryInventoryMessage(handler, CHANNEL, ResultCode.SDK_QUERY_INVENTORY_SUCCESS,
                inventoryInfo, "", purchaseCallback);
    }
}
