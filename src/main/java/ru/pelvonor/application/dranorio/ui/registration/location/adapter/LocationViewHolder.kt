/*
 * Fills one location row with the item's name and makes the whole row clickable, passing that same
 * Data item to the given listener.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.dranorio.domain.model.Data
import ru.pelvonor.application.dranorio.R

class LocationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(data: Data, onClickListener: (Data) -> Unit) = with(itemView) {
        findViewById<TextView>(R.id.label).text = data.name
        setOnClickListener { onClickListener.invoke(data) }
    }

}
