package ru.pelvonor.application.dranorio.ui.teacher.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dranorio.domain.model.IncomeHistory
import ru.pelvonor.application.dranorio.R

class IncomeMonthsAdapter : RecyclerView.Adapter<IncomeMonthViewHolder>() {

    private var list: List<IncomeHistory> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeMonthViewHolder =
        IncomeMonthViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_income_month, parent, false)
        )

    override fun onBindViewHolder(holder: IncomeMonthViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<IncomeHistory>) {
        list = newList
        notifyDataSetChanged()
    }
}
