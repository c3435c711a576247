/*
 * Fills one income row: the summed income with a plus sign and ruble mark, and the date rewritten
 * from yyyy-MM-dd into day and month name.
 */
package ru.pelvonor.application.dranorio.ui.teacher.history.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.dranorio.domain.model.IncomeHistory
import ru.pelvonor.application.dranorio.R
import java.util.Locale

class IncomeMonthViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(incomeHistory: IncomeHistory) {
        // The row total adds both sums; for example, parentsSum 300 and subscribersSum 200 show as
        // "+ 500₽".
        itemView.findViewById<TextView>(R.id.tv_sum).text = "+ ${incomeHistory.parentsSum + incomeHistory.subscribersSum}₽"
        // If the date does not parse, tv_date shows it as it came.
        runCatching {
            // A string that does not match yyyy-MM-dd exactly throws here, and runCatching turns
            // that into the fallback below.
            val input = LocalDate.parse(incomeHistory.date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            // Both formatters are built again on every bind; the Russian locale makes MMMM print
            // the full Russian month name.
            val outputFormatter = DateTimeFormatter.ofPattern("dd MMMM", Locale("ru"))
            itemView.findViewById<TextView>(R.id.tv_date).text =outputFormatter.format(input)
        }.onFailure { itemView.findViewById<TextView>(R.id.tv_date).text = incomeHistory.date }
    }
}
