/*
 * Receives the receipts from UptodownSdk.queryInventory, or its error code and message when the
 * request fails.
 */
package com.syleria.sdk.listeners

import com.syleria.sdk.models.Receipt
import java.util.ArrayList

interface QueryInventoryListener {
    fun onQueryInventoryReceived(receipts: ArrayList<Receipt>)
    fun onQueryInventoryFailed(errorCode: Int, errorMessage: String)
}
