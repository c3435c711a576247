package ru.pelvonor.application.dranorio.ui.online.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dranorio.domain.model.Event
import ru.dranorio.domain.model.Record
import ru.pelvonor.application.dranorio.R

/**
 * Lists found events and records together, each in its own holder.
 */
class SearchEventsAdapter(
    val token: String?,
    val onClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<Any> = listOf()

    override fun getItemViewType(position: Int): Int = if (list[position] is Event) EVENT else RECORD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_item, parent, false)
        return if (viewType == EVENT) SearchEventHolder(view) else SearchRecordHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is SearchEventHolder -> holder.bind(item as Event, token, onClick)
            is SearchRecordHolder -> holder.bind(item as Record, token, onClick)
        }
    }

    fun updateList(list: List<Any>) {
        this.list = list
        notifyDataSetChanged()
    }

    companion object {
        private const val EVENT = 0
        private const val RECORD = 1
    }
}
