/*
 * Keeps a private list of recordings that starts empty and changes only through updateList.
 * updateList hands the old and new lists to applyDiff before swapping them in.
 */
package ru.pelvonor.application.dranorio.ui.online.adapter.records

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import ru.dranorio.domain.model.Record
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.utils.DateUtils.getDataWithoutTime
import ru.pelvonor.application.dranorio.utils.applyDiff

class RecordsAdapter(
	val token: String?,
	val onClickListener: (Record, Int) -> Unit
) : RecyclerView.Adapter<RecordViewHolder>() {

	private var list: List<Record> = emptyList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
		return RecordViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_tape_event, parent, false)
		)
	}

	override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
		// Same rule as the event list: position 0 always shows the day, and later rows show it
		// when their day differs from the previous row's.
		holder.bind(
			list[position],
			token,
			onClickListener,
			if (position != 0) getDataWithoutTime(Date(list[position].dateStart * 1000)) != getDataWithoutTime(Date(list[position - 1].dateStart * 1000)) else true
		)
	}

	override fun getItemCount(): Int = list.size

	fun updateList(newList: List<Record>) {
		applyDiff(this@RecordsAdapter,
			list,
			newList,
			{ old, new -> old.url == new.url },
			{ old, new -> old == new })
		// Assigned last so that applyDiff still sees the old list.
		list = newList
	}
}
