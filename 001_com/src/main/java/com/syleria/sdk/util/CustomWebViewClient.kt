package com.syleria.sdk.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syleria.sdk.activities.IAP

/**
 * Loads http(s) pages in the payment WebView. Any other link (a payment app, mail, ...) opens in
 * its own app; returning from it makes IAP check the payment status.
 */
class CustomWebViewClient(private val activity: Activity) : WebViewClient() {
    // Still called below API 24, and by the newer overload from API 24 on.
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), IAP.REQUEST_CODE_ACTION_VIEW_URL)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }
}
