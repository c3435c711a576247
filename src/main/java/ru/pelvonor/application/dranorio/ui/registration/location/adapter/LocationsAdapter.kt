/*
 * Shows a list of locations and passes a tapped item to the constructor's click listener.
 * updateList diffs the current list against a new one, dispatches the row changes to the
 * RecyclerView and then stores the new list.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.dranorio.domain.model.Data
import ru.pelvonor.application.dranorio.R

class LocationsAdapter(private val onClickListener: (Data) -> Unit) : RecyclerView.Adapter<LocationViewHolder>() {

    private var list: List<Data> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
            .let { LocationViewHolder(it) }
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(list[position], onClickListener)
    }

    override fun getItemCount() = list.size

    fun updateList(newList: List<Data>) {
        // The callback reads list before it is reassigned, so old positions index the current list
        // and new positions index newList.
        object: DiffUtil.Callback() {

            override fun getOldListSize() = list.size

            override fun getNewListSize() = newList.size

            /**
             * Items with an equal id count as the same row, so DiffUtil can report moves for them
             * instead of remove-and-insert pairs.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return list[oldItemPosition].id == newList[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return true
            }

        }.let { DiffUtil.calculateDiff(it) }.dispatchUpdatesTo(this)
        list = newList
    }

}
