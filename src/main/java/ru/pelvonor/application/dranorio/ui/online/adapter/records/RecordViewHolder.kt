/*
 * Binds one recording into the row layout shared with events: a day header for the first record of
 * a day, the start time, and a preview loaded with a bearer-token header, with the description
 * hidden. A click reports the record together with the holder's current adapter position.
 */
package ru.pelvonor.application.dranorio.ui.online.adapter.records

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.item_tape_event.view.*
import ru.dranorio.domain.model.Record
import ru.pelvonor.application.dranorio.R

class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(
        data: Record,
        token: String?,
        onClickListener: (Record, Int) -> Unit,
        firstForDay: Boolean
    ) {
        itemView.iv_circle.visibility = if (firstForDay) View.VISIBLE else View.INVISIBLE
        // GONE removes the day label's space, while INVISIBLE keeps the circle's space, so rows
        // stay aligned.
        itemView.tv_day.visibility = if (firstForDay) View.VISIBLE else View.GONE
        itemView.tv_day.text =
            SimpleDateFormat(
                "dd MMMM",
                Locale.getDefault()
            ).format(Date(data.dateStart * 1000))

        itemView.tvDate.text =
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                Date(data.dateStart * 1000)
            )

        // Hidden on every bind because records show no title in this shared layout.
        itemView.tv_description.visibility = View.GONE

        Glide.with(itemView.context)
            .load(
                GlideUrl(
                    data.preview,
                    LazyHeaders.Builder().addHeader("Authorization", "Bearer $token")
                        .build()
                )
            )
            .placeholder(R.drawable.ic_error_placeholder)
            .error(R.drawable.ic_error_internet_connection)
            .into(itemView.iv_event_preview)

        // adapterPosition is read when the click happens, not at bind time.
        itemView.setOnClickListener { onClickListener(data, adapterPosition) }

    }
}
