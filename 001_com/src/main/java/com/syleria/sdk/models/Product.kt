/*
 * Holds one store product. fromJSONObject fills it from a server JSON object, and it travels
 * between screens as a Parcelable inside PaymentData. The private parcel constructor reads the
 * seven fields in exactly the order writeToParcel writes them. A new field must be added at the
 * same place in both.
 */
package com.syleria.sdk.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * A product of the store. id is the server's id; productId is the game's sku. consumable is 1 for
 * a consumable product, 0 otherwise.
 */
class Product() : Parcelable {
    var id = 0
    var productId: String? = null
    var title: String? = null
    var description: String? = null
    var price: String? = null
    var currency: String? = null
    var consumable = 0

    private constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        productId = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        price = parcel.readString()
        currency = parcel.readString()
        consumable = parcel.readInt()
    }

    /**
     * Fills this object in place and returns it. A missing or non-numeric id or consumable becomes
     * 0. A missing or JSON-null text field becomes null, not the text "null". A number is read as
     * text, so {"price":0.99} gives "0.99".
     */
    fun fromJSONObject(json: JSONObject): Product {
        id = json.optInt("id")
        productId = json.stringOrNull("productId")
        title = json.stringOrNull("title")
        description = json.stringOrNull("description")
        price = json.stringOrNull("price")
        currency = json.stringOrNull("currency")
        consumable = json.optInt("consumable")
        return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(productId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeString(currency)
        dest.writeInt(consumable)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel) = Product(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}
