/*
 * Binds one Record into a search-results row that uses the same view ids as the event row: a fixed
 * title, a start time and a preview image. The image is loaded with the token as a bearer
 * Authorization header, and a click hands the Record to the shared listener.
 */
package ru.pelvonor.application.dranorio.ui.online.search.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.dranorio.domain.model.Record
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.utils.dip

class SearchRecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: Record, token: String?, onClickListener: (Any) -> Unit) {
        itemView.setOnClickListener {
            onClickListener.invoke(data)
        }
        // The title does not come from data, so every record row shows the same R.string.record
        // text.
        itemView.findViewById<TextView>(R.id.tv_title).text = itemView.resources.getString(R.string.record)
        // dateStart is multiplied by 1000 as seconds to milliseconds, so 90 becomes 90000, then
        // shown as 24-hour HH:mm in the default locale.
        itemView.findViewById<TextView>(R.id.tv_date).text =
            SimpleDateFormat(
                "HH:mm", Locale.getDefault()
            ).format(Date(data.dateStart * 1000L))

        // The corner radius is 16 passed through dip and truncated by toInt(). ic_logo covers both
        // the loading and the failed state.
        Glide.with(itemView.context)
            .load(
                GlideUrl(
                    data.preview,
                    LazyHeaders.Builder().addHeader(
                        "Authorization",
                        "Bearer $token"
                    ).build()
                )
            )
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(16.dip(itemView.resources).toInt())
                )
            )
            .placeholder(R.drawable.ic_logo)
            .error(R.drawable.ic_logo)
            .into(itemView.findViewById<ImageView>(R.id.iv_preview))
    }
}
