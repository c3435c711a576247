/*
 * Holds the event list for a RecyclerView, works out for each row whether it starts a new day, and
 * swaps the list through applyDiff when new data arrives or the playing event changes.
 */
package ru.pelvonor.application.dranorio.ui.online.adapter.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import ru.dranorio.domain.model.Event
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.utils.DateUtils.getDataWithoutTime
import ru.pelvonor.application.dranorio.utils.applyDiff

class EventsAdapter(
	var list: List<Event>,
	val token: String?,
	val onEventClicked: (Event) -> Unit
) : RecyclerView.Adapter<EventHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
		return EventHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_tape_event, parent, false)
		)
	}

	override fun getItemCount(): Int = list.size

	override fun onBindViewHolder(holder: EventHolder, position: Int) {
		// Row 0 always shows the day; later rows do when their date differs from the row above.
		// For example, 23:50 followed by 00:10 the next day shows a header.
		holder.bind(
			list[position],
			token,
			onEventClicked,
			if (position != 0) getDataWithoutTime(Date(list[position].dateStart * 1000)) != getDataWithoutTime(Date(list[position - 1].dateStart * 1000)) else true
		)
	}

	fun setPlaying(event: Event) {
		updateList(list.map {
			// Matching uses full equality, including isPlaying, so an event that differs from its
			// stored copy leaves no row playing.
			if (it == event) it.copy(isPlaying = true) else it.copy(isPlaying = false)
		})
	}

	fun disablePlaying() {
		updateList(list.map { it.copy(isPlaying = false) })
	}

	fun updateList(list: List<Event>) {
		applyDiff(this@EventsAdapter,
			this@EventsAdapter.list,
			list,
			{ old, new -> old.url == new.url },
			{ old, new -> old == new })
		// Replaced only after applyDiff, so the comparison runs against the old list, with items
		// matched by url.
		this@EventsAdapter.list = list
	}
}
