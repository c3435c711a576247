/*
 * Fills one story-category row with the title, the time of the latest record end, a stack icon
 * when there are several records, one bar per record coloured by watched state, and a rounded
 * preview image fetched with a bearer token. The indicator strip is rebuilt on each bind because
 * the holder is reused for other categories.
 */
package ru.pelvonor.application.dranorio.ui.stories.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import ru.dranorio.domain.model.StoryCategory
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.utils.dip

class StoryCategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(data: StoryCategory, token: String?, onClickListener: (StoryCategory) -> Unit) {
        // A click on the preview passes the whole category, not a single record, to the callback.
        itemView.findViewById<ImageView>(R.id.iv_preview).setOnClickListener { onClickListener(data) }

        // The stack icon appears only when there are two or more records.
        itemView.findViewById<ImageView>(R.id.iv_multiple).visibility =
            if (data.records.size > 1) View.VISIBLE else View.GONE

        itemView.findViewById<TextView>(R.id.tv_title).text = data.title
        // dateEnd is read as seconds and multiplied by 1000 for Date's milliseconds, so 1000
        // becomes Date(1000000). The time is shown as HH:mm in the device locale. With no records
        // this block is skipped and tv_date is left untouched.
        data.records.maxByOrNull { it.dateEnd }?.run {
            println(Date(dateEnd * 1000))
            itemView.findViewById<TextView>(R.id.tv_date).text =
                SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(Date(dateEnd * 1000))
        }
        itemView.findViewById<ImageView>(R.id.iv_preview).visibility =
            if (data.records.isNotEmpty()) View.VISIBLE else View.GONE
        // This clears the bars from a previous bind; without it, bars would pile up each time the
        // holder is reused.
        itemView.findViewById<LinearLayout>(R.id.v_indicator).removeAllViews()
        // Each record gets a 22×4 dip bar, with an 8 dip gap after every bar except the last, so
        // three records span 22+8+22+8+22 = 82 dip.
        data.records.forEachIndexed { index, record ->
            itemView.findViewById<LinearLayout>(R.id.v_indicator).addView(
                View(itemView.context).apply {
                    setBackgroundResource(R.drawable.bg_story_indicator)
                    // Watched records are tinted light grey and unwatched ones green.
                    backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(
                            if (record.watched) R.color.light_grey else R.color.green
                        )
                    )
                    layoutParams = LinearLayout.LayoutParams(
                        22.dip(resources).toInt(),
                        4.dip(resources).toInt()
                    ).also { params ->
                        if (index != data.records.size - 1) {
                            params.marginEnd = 8.dip(resources).toInt()
                        }
                    }
                }
            )
        }
        (data.records.firstOrNull { !it.watched } ?: data.records.firstOrNull())?.run {
            // The preview comes from the first unwatched record, or from the first record if all
            // are watched. Nothing loads when there are no records. The logo is used both while
            // loading and on failure, and the corners are rounded by 14 dip.
            Glide
                .with(itemView.context)
                .load(
                    GlideUrl(
                        preview, LazyHeaders.Builder()
                            .addHeader("Authorization", "Bearer $token")
                            .build()
                    )
                )
                .placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            14.dip(itemView.resources).toInt()
                        )
                    )
                )
                .into(itemView.findViewById<ImageView>(R.id.iv_preview))
        }
    }
}
