package com.syleria.sdk.util

import android.content.Context
import android.provider.Settings
import com.syleria.sdk.UptodownSdk
import java.util.HashMap

/**
 * Identifies the app, the store user and the device on every request, signed for the current
 * time window. Values not known yet are left out.
 */
class Headers(private val context: Context) {
    fun getHeaders(): HashMap<String, String> {
        val sdk = UptodownSdk(context)
        val values = linkedMapOf(
            "appId" to sdk.appId, "userId" to sdk.userId,
            "androidID" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        )
        val headers = HashMap<String, String>()
        for ((key, value) in values) if (value != null) headers[key] = value
        headers["signature"] = Crypto.sign(values.values.joinToString(":"))
        return headers
    }
}
