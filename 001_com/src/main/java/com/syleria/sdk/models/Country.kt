package com.syleria.sdk.models

import android.content.Context
import org.json.JSONObject
import java.util.Locale

/**
 * A country of the picker: its ISO 3166 code and its name in the app's language.
 */
class Country {
    var code: String? = null
    var name: String? = null

    @Suppress("DEPRECATION")
    fun fromJSONObject(json: JSONObject, context: Context): Country {
        code = json.stringOrNull("code")
        name = Locale("", code ?: "").getDisplayCountry(context.resources.configuration.locale)
        return this
    }
}
