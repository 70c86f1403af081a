/*
 * Holds one purchase as the store server reports it. UptodownSdk builds one with fromJSONObject
 * from each inventory entry and from the consume response. Every field is text, even amount and
 * payTime, so a JSON number arrives as its text form. The class is Parcelable, and the parcel
 * constructor reads the nine strings in the order writeToParcel writes them.
 */
package com.syleria.sdk.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * A purchase as the store server reports it. status is SUCCESS, CANCELED, UNCONFIRMED, FAILED or
 * REFUNDED.
 */
class Receipt() : Parcelable {
    var productId: String? = null
    var status: String? = null
    var payTime: String? = null
    var cpOrderId: String? = null
    var uid: String? = null
    var currency: String? = null
    var country: String? = null
    var amount: String? = null
    var developerPayload: String? = null

    /**
     * If this order differs from writeToParcel's, every later field shifts into the wrong
     * property.
     */
    private constructor(parcel: Parcel) : this() {
        productId = parcel.readString()
        status = parcel.readString()
        payTime = parcel.readString()
        cpOrderId = parcel.readString()
        uid = parcel.readString()
        currency = parcel.readString()
        country = parcel.readString()
        amount = parcel.readString()
        developerPayload = parcel.readString()
    }

    /**
     * Every field goes through stringOrNull. A missing key or JSON null becomes null, and
     * {"amount":4.99} becomes "4.99". The object is filled in place and returned, so
     * Receipt().fromJSONObject(json) works as a single expression.
     */
    fun fromJSONObject(json: JSONObject): Receipt {
        productId = json.stringOrNull("productId")
        status = json.stringOrNull("status")
        payTime = json.stringOrNull("payTime")
        cpOrderId = json.stringOrNull("cpOrderId")
        uid = json.stringOrNull("uid")
        currency = json.stringOrNull("currency")
        country = json.stringOrNull("country")
        amount = json.stringOrNull("amount")
        developerPayload = json.stringOrNull("developerPayload")
        return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(status)
        dest.writeString(payTime)
        dest.writeString(cpOrderId)
        dest.writeString(uid)
        dest.writeString(currency)
        dest.writeString(country)
        dest.writeString(amount)
        dest.writeString(developerPayload)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Receipt> {
            override fun createFromParcel(parcel: Parcel) = Receipt(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Receipt>(size)
        }
    }
}

/**
 * The value under key as text; null when the key is missing or JSON null.
 */
internal fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else getString(key)
