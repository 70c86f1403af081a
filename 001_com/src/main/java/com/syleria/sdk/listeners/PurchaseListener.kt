package com.syleria.sdk.listeners

import com.syleria.sdk.models.Receipt

/**
 * Receives the result of consuming a purchase.
 */
interface PurchaseListener {
    fun onPurchaseConsumed(receipt: Receipt)
    fun onPurchaseConsumeFailed(errorCode: Int, errorMessage: String)
}
