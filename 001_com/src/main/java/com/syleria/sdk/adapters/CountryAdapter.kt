/*
 * Feeds a RecyclerView with one TextView row per Country, showing its name. A click sends the
 * row's adapter position to the CountryClickListener, and the listener looks the country up by
 * that position.
 */
package com.syleria.sdk.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syleria.sdk.R
import com.syleria.sdk.listeners.CountryClickListener
import com.syleria.sdk.models.Country
import java.util.ArrayList

/**
 * One row per country name; a click reports the row's position.
 */
class CountryAdapter(
    private val countries: ArrayList<Country>?,
    private val listener: CountryClickListener
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The root of the inflated country_item layout must itself be a TextView, or this cast
         * throws.
         */
        val name = view as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.country_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = countries?.get(position)?.name
        // adapterPosition is read when the click happens, not when the row is bound.
        holder.itemView.setOnClickListener { listener.onCountryClick(holder.adapterPosition) }
    }

    /**
     * A null list shows no rows, the same as an empty one.
     */
    override fun getItemCount() = countries?.size ?: 0
}
