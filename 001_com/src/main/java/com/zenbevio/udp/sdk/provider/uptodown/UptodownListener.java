/*
 * Callback types for init, inventory query, purchase and consume. Each has a success method that
 * carries the store's result and a failure method that carries a numeric error code and a message.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import com.zenbevio.udp.uptodown.Inventory;
import com.zenbevio.udp.uptodown.ReceiptInfo;

/**
 * The store events that IapHelper reports, one listener per operation.
 */
public interface UptodownListener {
    interface InitListener {
        void initSuccess(String userId);

        void initFailure(int errCode, String errMsg);
    }

    interface QueryListener {
        void querySuccess(Inventory inventory);

        void queryFailure(int errCode, String errMsg);
    }

    interface PurchaseListener {
        void purchaseSuccess(ReceiptInfo receiptInfo);

        void purchaseFailure(int errCode, String errMsg);
    }

    interface ConsumeListener {
        void consumeSuccess(ReceiptInfo receiptInfo);

        void consumeFailure(int errCode, String errMsg);
    }
}
