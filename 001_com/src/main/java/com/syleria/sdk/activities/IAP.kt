/*
 * Runs an in-app purchase inside a WebView. It reads payment data from the launching intent and
 * shows a country picker when no country is stored. It then asks the server whether the product
 * can be bought, fetches a payment URL and posts the order fields to it. All three server calls
 * parse the same JSON shape (success, errorCode, errorMessage, then url or data) and end the
 * activity through finishWithError or finishWithReceipt, which set the result the caller reads
 * with the companion keys. Page script can raise an alert or close the screen through a bridge
 * object. The lastRetryTime field is shared by all three requests and allows one delayed retry
 * after a 401 response.
 */
package com.syleria.sdk.activities

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.syleria.sdk.R
import com.syleria.sdk.UptodownSdk
import com.syleria.sdk.adapters.CountryAdapter
import com.syleria.sdk.listeners.CountryClickListener
import com.syleria.sdk.models.Country
import com.syleria.sdk.models.PaymentData
import com.syleria.sdk.models.Receipt
import com.syleria.sdk.util.Crypto
import com.syleria.sdk.util.CustomWebViewClient
import com.syleria.sdk.util.Headers
import com.syleria.sdk.util.SpacesItemDecoration

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale


import org.json.JSONException
import org.json.JSONObject

/**
 * Implements CountryClickListener so the country adapter can report a pick; onCountryClick stores
 * it and resumes the purchase flow that onCreate deferred.
 */
class IAP : Activity(), CountryClickListener {
    private var webView: WebView? = null
    private var paymentData: PaymentData? = null
    /**
     * errorMessage and errorCode are written by each response handler and read only by
     * finishWithError when it builds the result intent.
     */
    private var errorMessage: String? = null
    private var errorCode = 0
    /**
     * Zero means no retry has fired. A retry sets it to the time it runs, and the next qualifying
     * 401 resets it to 0 instead of retrying again, so 401s alternate between one retry and a
     * reported failure.
     */
    private var lastRetryTime: Long = 0
    /**
     * Kept so that showAlertDialog can dismiss the previous alert before it shows a new one.
     */
    private var dialog: AlertDialog? = null
    /**
     * Sorted by code before it is given to the adapter; onCountryClick indexes it by adapter
     * position, so it must stay the same list in the same order.
     */
    private var countries: ArrayList<Country>? = null
    private var countryList: RecyclerView? = null
    private var countrySelector: RelativeLayout? = null

    /**
     * Without a stored country, the web view stays hidden and the country picker is shown, and the
     * purchase flow starts only from onCountryClick. Any exception during setup is only printed,
     * which leaves the activity open with whatever part of the setup had already run.
     */
    @SuppressLint("AddJavascriptInterface")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.iap)
        try {
            // Payment data is nested inside a bundle extra. If either the bundle or the parcelable
            // is missing, paymentData stays null, and checkPurchasable then ends the activity with
            // the generic error.
            val bundle = intent.getBundleExtra(EXTRA_KEY_BUNDLE)
            bundle?.let {
                paymentData = it.getParcelable(EXTRA_KEY_PAYMENTDATA)
            }
            this.findViewById<ImageView>(R.id.iv_back_iap).setOnClickListener {
                this.finish()
            }
            val tvTitle = findViewById<TextView>(R.id.tv_title_iap)
            tvTitle?.text = paymentData?.product?.title
            webView = findViewById<WebView>(R.id.wv_iap)
            webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.useWideViewPort = true
            webView?.settings?.loadWithOverviewMode = true
            webView?.settings?.builtInZoomControls = true
            webView?.settings?.displayZoomControls = false
            webView?.settings?.setSupportZoom(true)
            webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webView?.isScrollbarFadingEnabled = true
            // Starts the page at 80 percent scale, while wide viewport and overview mode let the
            // page fit the screen width.
            webView?.setInitialScale(80)
            webView?.settings?.domStorageEnabled = true
            webView?.settings?.databaseEnabled = true
            // Set only on releases before KitKat; from KitKat on, the WebView manages its own
            // database location.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                val databasePath = "/data/data/" + this.getPackageName() + "/databases/"
                webView?.settings?.setDatabasePath(databasePath)
            }
            webView?.webViewClient = CustomWebViewClient(this)

            // Script in the loaded page can call alertIAP and closeIAP on this bridge. Closing
            // goes through finish, so it triggers a payment status check whenever payment data
            // exists.
            webView?.addJavascriptInterface(WebAppInterface(object : WebIAPListener {
                override fun onAlertIAPLaunched(msg: String) {
                    showAlertDialog(msg)
                }

                override fun onCloseIAPClick() {
                    finish()
                }
            }), "UptodownSDK")
            // A null country is the only case that shows the picker; any stored value goes
            // straight to the purchasable check.
            val country = UptodownSdk(this).getCountry()
            if (country == null) {
                webView?.visibility = View.GONE
                // Cargamos el listado de paises desde el JSON
                countries = loadCountries()
                // Los ordenamos
                sortCountries()
                countrySelector = findViewById(R.id.rl_selector_country_iap)
                countrySelector?.visibility = View.VISIBLE
                countryList = findViewById(R.id.rv_countries_iap)
                countryList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                countryList?.addItemDecoration(SpacesItemDecoration(2))
                countryList?.itemAnimator = DefaultItemAnimator()
                countryList?.adapter = CountryAdapter(countries, this)
            } else
                checkPurchasable(paymentData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On API 21 and 22 the override configuration is dropped instead of being passed to the
     * superclass.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT)
            return
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Second server step, reached only when checkPurchasable reports purchasable. It POSTs to the
     * payment URL endpoint with the shared headers, and a success reply that carries a url loads
     * that page through openUrlPost.
     */
    private fun requestPurchaseUrl() {
        val cola = Volley.newRequestQueue(applicationContext)
        val postRequest = object : StringRequest(Request.Method.POST,
            UptodownSdk.server + "/udpweb/payment/geturl",
            Response.Listener { response ->
                errorCode = -1008
                errorMessage = getString(R.string.generic_error)
                try {
                    val json = JSONObject(response)
                    // A missing success field counts as 0, which means failure.
                    val success = if (!json.isNull("success")) json.getInt("success") else 0
                    if (success == 0) {
                        if (!json.isNull("errorCode"))
                            errorCode = json.getInt("errorCode")
                        if (!json.isNull("errorMessage")) {
                            errorMessage = json.getString("errorMessage")
                        }
                        finishWithError()
                    } else {
                        // A success reply without a url is reported with the invalid-JSON message.
                        if (!json.isNull("url")) openUrlPost(json.getString("url"))
                        else {
                            errorMessage = getString(R.string.error_invalid_json)
                            finishWithError()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    errorMessage = getString(R.string.error_invalid_json)
                    finishWithError()
                } catch (e: Exception) {
                    e.printStackTrace()
                    finishWithError()
                }
            },
            Response.ErrorListener { error ->
                var retry = false
                try {
                    // Only a 401 can lead to a retry, and only when debug is on or the Crypto
                    // offset is below 59000 or above 3541000. For example, with debug off and an
                    // offset of 120000, the 401 is reported at once.
                    if (error.networkResponse.statusCode == 401) {
                        val offset = Crypto.getOffsetInMillis()
                        if (UptodownSdk.debug || offset < 59000 || offset > 3541000) {
                            // On the first qualifying 401 the request is repeated after 5 seconds,
                            // and lastRetryTime is recorded when the retry fires. On the next one,
                            // lastRetryTime goes back to 0 and the error is reported.
                            if (lastRetryTime == 0L) {
                                retry = true
                                Handler().postDelayed({
                                    lastRetryTime = System.currentTimeMillis()
                                    requestPurchaseUrl()
                                }, 5000)
                            } else
                                lastRetryTime = 0
                        }
                    }
                    if (!retry) {
                        errorCode = -1008
                        errorMessage = getString(R.string.generic_error)
                        // The error body is parsed as the same JSON shape as a success reply. A
                        // body that is not JSON keeps the default code and switches to the
                        // invalid-JSON message.
                        val jsonString = String(error.networkResponse.data, Charsets.UTF_8)
                        val json = JSONObject(jsonString)
                        if (!json.isNull("errorCode")) errorCode = json.getInt("errorCode")
                        if (!json.isNull("errorMessage")) {
                            errorMessage = json.getString("errorMessage")
                            Log.d(javaClass.name, errorMessage!!)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    errorMessage = getString(R.string.error_invalid_json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A pending retry must not finish the activity, because the delayed call still
                // needs it to receive the reply.
                if (!retry) finishWithError()
            }) {

            // Each request object, including a delayed retry, builds its headers again from the
            // application context.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {

                return Headers(applicationContext).getHeaders()
            }
        }
        cola.add(postRequest)
    }

    /**
     * First server step: asks whether this device may buy the product. A purchasable value of 1
     * moves on to requestPurchaseUrl, and any other or missing value ends with the
     * already-purchased message.
     */
    private fun checkPurchasable(paymentData: PaymentData?) {
        if (paymentData?.product != null) {
            val cola = Volley.newRequestQueue(applicationContext)
            val deviceId = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The product id and ANDROID_ID go into the path. For example, product 42 on device
            // abc gives /udpweb/products/purchasable/42/abc.
            val endpoint = "/udpweb/products/purchasable/${paymentData.product!!.id}/${deviceId}"
            val people_req = object : StringRequest(Request.Method.GET,
                "${UptodownSdk.server}$endpoint",
                Response.Listener { response ->
                    errorCode = -1008
                    errorMessage = getString(R.string.generic_error)
                    try {
                        val json = JSONObject(response)
                        val success = if (!json.isNull("success")) json.getInt("success") else 0
                        if (success == 0) {
                            if (!json.isNull("errorCode"))
                                errorCode = json.getInt("errorCode")
                            if (!json.isNull("errorMessage")) {
                                errorMessage = json.getString("errorMessage")
                            }
                            finishWithError()
                        } else {
                            if (!json.isNull("data")) {
                                val data = json.getJSONObject("data")
                                if (!data.isNull("purchasable") && data.getInt("purchasable") == 1)
                                    requestPurchaseUrl()
                                else {
                                    errorMessage = getString(R.string.error_product_already_purchased)
                                    finishWithError()
                                }
                            } else {
                                errorMessage = getString(R.string.error_invalid_json)
                                finishWithError()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        errorMessage = getString(R.string.error_invalid_json)
                        finishWithError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finishWithError()
                    }
                }, Response.ErrorListener { error ->
                    var retry = false
                    try {
                        if (error.networkResponse.statusCode == 401) {
                            val offset = Crypto.getOffsetInMillis()
                            // Same retry rule as in requestPurchaseUrl. Because lastRetryTime is
                            // shared, a retry spent here affects how the next 401 is handled in
                            // the other requests.
                            if (UptodownSdk.debug || offset < 59000 || offset > 3541000) {
                                if (lastRetryTime == 0L) {
                                    retry = true
                                    Handler().postDelayed({
                                        lastRetryTime = System.currentTimeMillis()
                                        checkPurchasable(paymentData)
                                    }, 5000L)
                                } else
                                    lastRetryTime = 0
                            }
                        }
                        if (!retry) {
                            errorCode = -1008
                            errorMessage = getString(R.string.generic_error)
                            val jsonString =
                                String(error.networkResponse.data, Charsets.UTF_8)
                            val json = JSONObject(jsonString)
                            if (!json.isNull("errorCode"))
                                errorCode = json.getInt("errorCode")
                            if (!json.isNull("errorMessage")) {
                                errorMessage = json.getString("errorMessage")
                                Log.d(javaClass.name, errorMessage!!)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        errorMessage = getString(R.string.error_invalid_json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (!retry) finishWithError()
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {

                    return Headers(applicationContext).getHeaders()
                }
            }
            cola.add(people_req)
        } else {
            errorCode = -1008
            errorMessage = getString(R.string.generic_error)
            finishWithError()
        }
    }

    /**
     * Shows the web view and sends the form body from buildPostBody as a POST, so the order fields
     * travel in the request body rather than in the URL.
     */
    @Throws(UnsupportedEncodingException::class)
    fun openUrlPost(purchaseUrl: String) {
        webView?.visibility = View.VISIBLE
        val query = buildPostBody()

        val postData = query.toByteArray(Charsets.UTF_8)
        webView?.postUrl(purchaseUrl, postData)
    }

    /**
     * Only REQUEST_CODE_ACTION_VIEW_URL triggers a status check; every request code is still
     * passed on to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_ACTION_VIEW_URL) {
            if (paymentData != null) checkPaymentStatus(paymentData!!)
            else finishWithError()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Final step: asks the server for the order status. A success reply with data becomes a
     * Receipt returned with RESULT_CODE_IAP_OK, and every other outcome returns
     * RESULT_CODE_IAP_ERROR.
     */
    private fun checkPaymentStatus(paymentData: PaymentData) {
        val cola = Volley.newRequestQueue(applicationContext)
        // String templates insert null as text. For example, product 42 with order A1 gives
        // /udpweb/payment/check/42/A1, while a null cpOrderId produces a path ending in /null.
        val endpoint = "/udpweb/payment/check/${paymentData.product?.id}/${paymentData.cpOrderId}"
        val people_req = object : StringRequest(Request.Method.GET,
            UptodownSdk.server + endpoint,
            Response.Listener { response ->
                errorCode = -1008
                errorMessage = getString(R.string.generic_error)
                try {
                    val json = JSONObject(response)
                    val success = if (!json.isNull("success")) json.getInt("success") else 0
                    if (success == 0) {
                        if (!json.isNull("errorCode"))
                            errorCode = json.getInt("errorCode")
                        if (!json.isNull("errorMessage")) {
                            errorMessage = json.getString("errorMessage")
                        }
                        finishWithError()
                    } else {
                        if (!json.isNull("data")) {
                            val r = Receipt()
                            val jsonReceipt = json.getJSONObject("data")
                            r.fromJSONObject(jsonReceipt)
                            finishWithReceipt(r)
                        } else {
                            errorMessage = getString(R.string.error_invalid_json)
                            finishWithError()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    errorMessage = getString(R.string.error_invalid_json)
                    finishWithError()
                } catch (e: Exception) {
                    e.printStackTrace()
                    finishWithError()
                }
            }, Response.ErrorListener { error ->
                var retry = false
                try {
                    if (error.networkResponse.statusCode == 401) {
                        val offset = Crypto.getOffsetInMillis()
                        if (UptodownSdk.debug || offset < 59000 || offset > 3541000) {
                            if (lastRetryTime == 0L) {
                                retry = true
                                Handler().postDelayed({
                                    lastRetryTime = System.currentTimeMillis()
                                    checkPaymentStatus(paymentData)
                                }, 5000)
                            } else
                                lastRetryTime = 0
                        }
                    }
                    if (!retry) {
                        errorCode = -1008
                        errorMessage = getString(R.string.generic_error)
                        val jsonString = String(error.networkResponse.data, Charsets.UTF_8)
                        val json = JSONObject(jsonString)
                        if (!json.isNull("errorCode")) errorCode = json.getInt("errorCode")
                        if (!json.isNull("errorMessage")) {
                            errorMessage = json.getString("errorMessage")
                            Log.d(javaClass.name, errorMessage!!)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    errorMessage = getString(R.string.error_invalid_json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!retry) finishWithError()
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {

                return Headers(applicationContext).getHeaders()
            }
        }
        cola.add(people_req)
    }

    /**
     * The back arrow, page close and any other plain finish call first check payment status while
     * payment data exists. The activity really ends only when finishWithReceipt or finishWithError
     * calls super.finish, so this override does not recurse.
     */
    override fun finish() {
        if (paymentData != null) checkPaymentStatus(paymentData!!)
        else super.finish()
    }

    /**
     * Calls super.finish directly so that it bypasses the status check in finish.
     */
    private fun finishWithReceipt(data: Receipt) {
        val intent = Intent()
        intent.putExtra(EXTRA_KEY_RECEIPT, data)
        setResult(RESULT_CODE_IAP_OK, intent)
        super.finish()
    }

    /**
     * Reports whatever errorCode and errorMessage the last handler left in the fields.
     */
    private fun finishWithError() {
        val intent = Intent()
        intent.putExtra(EXTRA_KEY_ERRORCODE, errorCode)
        intent.putExtra(EXTRA_KEY_ERRORMSG, errorMessage)
        setResult(RESULT_CODE_IAP_ERROR, intent)
        super.finish()
    }

    /**
     * Replaces any open alert with the new message, and does not show it while the activity is
     * finishing.
     */
    private fun showAlertDialog(msg: String) {
        dialog?.dismiss()
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(msg)
        dialogBuilder.setCancelable(true)

        dialogBuilder.setPositiveButton(android.R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
        dialog = dialogBuilder.create()
        if (!isFinishing) dialog?.show()
    }

    /**
     * Page script can reach only the methods marked JavascriptInterface, and each one simply
     * forwards to the listener. The WebView calls these methods on its own background thread, not
     * the main thread.
     */
    class WebAppInterface(private val listener: WebIAPListener) {

        @JavascriptInterface
        fun alertIAP(msg: String) {
            listener.onAlertIAPLaunched(msg)
        }

        @JavascriptInterface
        fun closeIAP() {
            listener.onCloseIAPClick()
        }
    }

    /**
     * Implemented inline in onCreate, where an alert shows a dialog and a close calls finish.
     */
    interface WebIAPListener {
        fun onAlertIAPLaunched(msg: String)
        fun onCloseIAPClick()
    }

    /**
     * Returns the three-letter language code of the default locale, or null when it is
     * unavailable; buildPostBody then leaves out the language field.
     */
    private fun getIso3Language(): String? {
        return try {
            Locale.getDefault().isO3Language
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Returns an empty list when the asset cannot be read, because a null text parses to no
     * countries.
     */
    private fun loadCountries(): ArrayList<Country>? {
        return parseCountries(readCountriesJson())
    }

    /**
     * Reads the asset in chunks sized by available() until it reports 0. On IOException it returns
     * null.
     */
    private fun readCountriesJson(): String? {
        try {
            val input = assets.open("country_vat.json")
            var size = input.available()

            val sb = StringBuilder()
            while (size > 0) {
                val buffer = ByteArray(size)
                input.read(buffer)
                sb.append(String(buffer, Charsets.UTF_8))
                size = input.available()
            }
            input.close()


            return sb.toString()
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

    }

    /**
     * Each element of the countries array becomes a Country filled by its own fromJSONObject. A
     * missing countries key gives an empty list, while malformed JSON throws, and onCreate catches
     * that exception.
     */
    private fun parseCountries(jsonCountries: String?): ArrayList<Country> {
        val parsed = ArrayList<Country>()
        if (jsonCountries != null) {
            val jsonObject = JSONObject(jsonCountries)
            if (!jsonObject.isNull("countries")) {
                val jsonCountriesData = jsonObject.getJSONArray("countries")
                val size = jsonCountriesData.length()
                for (i in 0 until size) {
                    val country = Country()
                    val jsonElement = jsonCountriesData.getJSONObject(i)
                    country.fromJSONObject(jsonElement, this)
                    parsed.add(country)
                }
            }
        }
        return parsed
    }

    /**
     * Sorts in place by code; compareValues orders null codes before all others.
     */
    private fun sortCountries() {
        countries?.sortWith(Comparator { first, second -> compareValues(first.code, second.code) })
    }

    /**
     * Stores the picked code before checkPurchasable runs, so buildPostBody later reads the same
     * country and sends it in the form body.
     */
    override fun onCountryClick(position: Int) {
        val country = countries?.get(position)?.code
        UptodownSdk(this).setCountry(country)
        checkPurchasable(paymentData)
        webView?.visibility = View.VISIBLE
        countrySelector?.visibility = View.GONE
    }

    /**
     * Builds a URL-encoded form body, where URLEncoder turns spaces into plus signs. For example,
     * product 42 with cpOrderId "A 1" starts as productID=42&cpOrderID=A+1, followed by the
     * optional payload, uid, language, source and country, and always by androidID and clientID.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun buildPostBody(): String {
        var urlParameters = "productID=" + URLEncoder.encode(
                paymentData?.product?.id.toString(),
                "UTF-8"
            )
        // Optional fields are added only when present, so the server receives no empty values for
        // them.
        if (paymentData?.cpOrderId != null)
            urlParameters += (
                    "&" + URLEncoder.encode(
                        "cpOrderID",
                        "UTF-8"
                    ) + "="
                            + URLEncoder.encode(paymentData?.cpOrderId!!, "UTF-8")
                )
        if (paymentData?.developerPayload != null)
            urlParameters += (
                    "&" + URLEncoder.encode(
                        "developerPayload",
                        "UTF-8"
                    ) + "="
                            + URLEncoder.encode(paymentData?.developerPayload!!, "UTF-8")
                )
        val sdk = UptodownSdk(this)
        val userId = sdk.userId
        if (userId != null)
            urlParameters += "&uid=" + URLEncoder.encode(userId, "UTF-8")

        urlParameters += "&androidID=" + URLEncoder.encode(
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
            "UTF-8"
        )

        // clientID is required. A null clientId throws here, and the exception ends the flow
        // through the generic catch in requestPurchaseUrl.
        urlParameters += (
                "&" + URLEncoder.encode(
                    "clientID",
                    "UTF-8"
                ) + "="
                        + URLEncoder.encode(paymentData?.clientId!!, "UTF-8")
                )
        val language = getIso3Language()
        if (language != null) {
            // Appended without encoding; the locale returns a code made of letters only.
            urlParameters += "&language=$language"
        }
        val source = UptodownSdk(this).getSource()
        if (source != null) urlParameters += "&source=" + URLEncoder.encode(
            source,
            "UTF-8"
        )
        val country = sdk.getCountry()
        if (country != null) {
            urlParameters +=
                "&country=" + URLEncoder.encode(country, "UTF-8")
        }
        return urlParameters
    }

    /**
     * Result codes and extra keys shared with the calling code. Results arrive as
     * RESULT_CODE_IAP_OK with a receipt, or as RESULT_CODE_IAP_ERROR with an error code and
     * message.
     */
    companion object {
        const val RESULT_CODE_IAP_OK = 0
        const val RESULT_CODE_IAP_ERROR = 1
        const val EXTRA_KEY_RECEIPT = "receipt"
        const val EXTRA_KEY_ERRORCODE = "errorCode"
        const val EXTRA_KEY_ERRORMSG = "errorMsg"
        const val EXTRA_KEY_PAYMENTDATA = "paymentData"
        const val EXTRA_KEY_BUNDLE = "bundle"
        const val REQUEST_CODE_IAP = 2398
        const val REQUEST_CODE_ACTION_VIEW_URL = 2356
    }
}
