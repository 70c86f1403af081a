/*
 * Receives the position of the country row the user clicked.
 */
package com.syleria.sdk.listeners

interface CountryClickListener {
    fun onCountryClick(position: Int)
}
