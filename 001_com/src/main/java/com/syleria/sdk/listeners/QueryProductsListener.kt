/*
 * Receives the products from UptodownSdk.queryProducts, or its error code and message when the
 * request fails.
 */
package com.syleria.sdk.listeners

import com.syleria.sdk.models.Product
import java.util.ArrayList

interface QueryProductsListener {
    fun onQueryProductsReceived(products: ArrayList<Product>)
    fun onQueryProductsFailed(errorCode: Int, errorMessage: String)
}
