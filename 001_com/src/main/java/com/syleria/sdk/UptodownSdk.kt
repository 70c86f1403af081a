package com.syleria.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.syleria.sdk.activities.IAP
import com.syleria.sdk.listeners.InitListener
import com.syleria.sdk.listeners.PurchaseListener
import com.syleria.sdk.listeners.QueryInventoryListener
import com.syleria.sdk.listeners.QueryProductsListener
import com.syleria.sdk.models.PaymentData
import com.syleria.sdk.models.Product
import com.syleria.sdk.models.Receipt
import com.syleria.sdk.util.Headers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import java.util.ArrayList

/**
 * The store client. The user id, app id, source and country are kept in the app's preferences,
 * so every instance sees what an earlier one stored.
 */
class UptodownSdk(context: Context) {
    private val context: Context = context.applicationContext
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The store's user id, set by a successful init.
     */
    val userId: String?
        get() = preferences.getString("userId", null)

    internal val appId: String?
        get() = preferences.getString("appId", null)

    fun getCountry(): String? = preferences.getString("country", null)

    fun setCountry(country: String?) {
        preferences.edit().putString("country", country).apply()
    }

    fun getSource(): String? = preferences.getString("source", null)

    /**
     * Registers this device with the store; the server's user id goes to onInitialized.
     */
    fun init(token: String?, appId: String?, source: String?, listener: InitListener) {
        val params = mapOf(
            "token" to token, "appId" to appId, "source" to source,
            "androidID" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        )
        request(Request.Method.POST, "/udpweb/sdk/init", params, { data ->
            val userId = (data as JSONObject).getString("userId")
            preferences.edit().putString("userId", userId).putString("source", source)
                .putString("appId", appId).apply()
            listener.onInitialized(userId)
        }, listener::onInitializedFailed)
    }

    fun queryProducts(limit: Int, offset: Int, listener: QueryProductsListener) {
        queryProducts(null, limit, offset, listener)
    }

    /**
     * Products of this app; with ids, only those skus.
     */
    fun queryProducts(ids: List<String>?, limit: Int, offset: Int, listener: QueryProductsListener) {
        var path = "/udpweb/sdk/products/$appId?limit=$limit&offset=$offset"
        if (!ids.isNullOrEmpty()) path += "&ids=" + URLEncoder.encode(ids.joinToString(","), "UTF-8")
        request(Request.Method.GET, path, null, { data ->
            listener.onQueryProductsReceived(toList(data as JSONArray) { Product().fromJSONObject(it) })
        }, listener::onQueryProductsFailed)
    }

    /**
     * The user's purchases of this app, whatever their status.
     */
    fun queryInventory(limit: Int, offset: Int, listener: QueryInventoryListener) {
        request(Request.Method.GET, "/udpweb/sdk/inventory/$appId/$userId?limit=$limit&offset=$offset", null, { data ->
            listener.onQueryInventoryReceived(toList(data as JSONArray) { Receipt().fromJSONObject(it) })
        }, listener::onQueryInventoryFailed)
    }

    fun consumePurchase(receipt: Receipt, listener: PurchaseListener) {
        val params = mapOf("cpOrderId" to receipt.cpOrderId, "productId" to receipt.productId)
        request(Request.Method.POST, "/udpweb/sdk/consume/$appId/$userId", params, { data ->
            listener.onPurchaseConsumed(Receipt().fromJSONObject(data as JSONObject))
        }, listener::onPurchaseConsumeFailed)
    }

    /**
     * Opens the payment screen; its result comes to the activity's onActivityResult with request
     * code IAP.REQUEST_CODE_IAP.
     */
    fun startPayment(paymentData: PaymentData, activity: Activity) {
        val bundle = Bundle()
        bundle.putParcelable(IAP.EXTRA_KEY_PAYMENTDATA, paymentData)
        val intent = Intent(activity, IAP::class.java)
        intent.putExtra(IAP.EXTRA_KEY_BUNDLE, bundle)
        activity.startActivityForResult(intent, IAP.REQUEST_CODE_IAP)
    }

    private fun <T> toList(array: JSONArray, item: (JSONObject) -> T): ArrayList<T> {
        val list = ArrayList<T>()
        for (i in 0 until array.length()) list.add(item(array.getJSONObject(i)))
        return list
    }

    /**
     * Sends one request (null params are left out). A response {"success":1,"data":...} gives its
     * data to onData; {"success":0,...} (also as the body of an HTTP error) gives its errorCode and
     * errorMessage to onFailed, and anything else the generic error.
     */
    private fun request(
        method: Int, path: String, params: Map<String, String?>?,
        onData: (Any) -> Unit, onFailed: (Int, String) -> Unit
    ) {
        val queue = Volley.newRequestQueue(context)
        val req = object : StringRequest(method, server + path, Response.Listener { response ->
            val json = parse(response)
            if (json != null && json.optInt("success") == 1 && json.has("data")) onData(json.get("data"))
            else failed(json, onFailed)
        }, Response.ErrorListener { error ->
            failed(error.networkResponse?.data?.let { parse(String(it, Charsets.UTF_8)) }, onFailed)
        }) {
            override fun getHeaders(): Map<String, String> = Headers(context).getHeaders()

            override fun getParams(): Map<String, String>? =
                params?.filterValues { it != null }?.mapValues { it.value!! }
        }
        queue.add(req)
    }

    private fun parse(text: String): JSONObject? = try {
        JSONObject(text)
    } catch (e: JSONException) {
        null
    }

    private fun failed(json: JSONObject?, onFailed: (Int, String) -> Unit) {
        if (json != null && !json.isNull("errorCode") && !json.isNull("errorMessage"))
            onFailed(json.getInt("errorCode"), json.getString("errorMessage"))
        else onFailed(ERROR_GENERIC, context.getString(R.string.generic_error))
    }

    companion object {
        @JvmField
        var debug = false

        /**
         * The store server's base address.
         */
        @JvmField
        var server = "https://secure.syleria.com"

        private const val PREFERENCES = "uptodown_sdk"
        private const val ERROR_GENERIC = -1008
    }
}
