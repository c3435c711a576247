/*
 * Fills one event row: a day header only for the first event of a day, the start time, the title,
 * a green highlight for the playing event, and a preview loaded with a bearer-token header.
 * EventsAdapter calls bind on every rebind, so each call resets every view it touches, including
 * the click listener.
 */
package ru.pelvonor.application.dranorio.ui.online.adapter.events

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_tape_event.view.*
import ru.dranorio.domain.model.Event
import ru.pelvonor.application.dranorio.R

class EventHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

	fun bind(
		data: Event,
		token: String?,
		onEventClicked: (Event) -> Unit,
		firstForDay: Boolean
	) {
		// Set in both cases on each bind, since a recycled row may still carry the green
		// highlight.
		containerView.rl_item.setBackgroundColor(
			ContextCompat.getColor(
				itemView.context,
				if (data.isPlaying) R.color.green_transparent else android.R.color.transparent
			)
		)

		itemView.setOnClickListener { onEventClicked(data) }
		containerView.tv_day.visibility = if (firstForDay) View.VISIBLE else View.GONE
		// INVISIBLE keeps the circle's space so rows stay aligned, while GONE removes the day
		// label completely.
		containerView.iv_circle.visibility = if (firstForDay) View.VISIBLE else View.INVISIBLE
		// dateStart is in seconds, and multiplying by 1000 gives the milliseconds Date expects.
		containerView.tv_day.text = SimpleDateFormat(
			"dd MMMM",
			Locale.getDefault()
		).format(Date(data.dateStart * 1000))
		containerView.tvDate.text =
			SimpleDateFormat("HH:mm", Locale.getDefault()).format(
				Date(data.dateStart * 1000)
			)
		containerView.tv_description.text = data.title
		Glide.with(itemView.context)
			.load(
				GlideUrl(
					data.preview,
					LazyHeaders.Builder().addHeader("Authorization", "Bearer $token")
						.build()
				)
			)
			.apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
			.placeholder(R.drawable.ic_logo)
			.error(R.drawable.ic_logo)
			.into(containerView.iv_event_preview)
	}
}
