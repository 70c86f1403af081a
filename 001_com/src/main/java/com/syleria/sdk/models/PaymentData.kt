/*
 * Carries the payment details into the payment screen as a Parcelable. UptodownSdk.startPayment
 * puts it in a bundle inside the intent. The parcel constructor must read the fields in the same
 * order writeToParcel writes them.
 */
package com.syleria.sdk.models

import android.os.Parcel
import android.os.Parcelable

/**
 * What the payment screen needs: the game's client id, its order id and payload, and the product.
 */
class PaymentData(
    var clientId: String?,
    var cpOrderId: String?,
    var product: Product?,
    var developerPayload: String?
) : Parcelable {

    @Suppress("DEPRECATION")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Product::class.java.classLoader),
        parcel.readString()
    )

    /**
     * The product is written as a nested Parcelable, preceded by its class name; the parcel
     * constructor reads it back with Product's class loader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(cpOrderId)
        dest.writeParcelable(product, flags)
        dest.writeString(developerPayload)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(parcel: Parcel) = PaymentData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PaymentData>(size)
        }
    }
}
