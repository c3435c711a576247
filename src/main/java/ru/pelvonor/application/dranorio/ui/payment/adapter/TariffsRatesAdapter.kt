/*
 * Shows tariff rates as switch rows, where the row whose id equals rateId is shown checked and
 * locked. updateList replaces the data, and bind forwards each switch toggle to onCheckListener
 * with that row's rate.
 */
package ru.pelvonor.application.dranorio.ui.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_subscription_rate.view.*
import ru.dranorio.domain.model.NewRate
import ru.pelvonor.application.dranorio.R

class TariffsRatesAdapter(
    private val rateId :Int,
    private val onCheckListener: (data: NewRate, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<TariffsRatesAdapter.RateViewHolder>() {

    private var list: List<NewRate> = listOf()

    inner class RateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: NewRate) {
            itemView.apply {
                tv_subscription_rate_desc.text = data.description
                // The price is converted to Double and then truncated to Int, so a value of 199.9
                // shows as 199.
                tv_price.text = "${data.price.toDouble().toInt()}${Char(8381)}"
                // The old listener is removed first, so setting isChecked on a recycled view does
                // not fire the previous row's callback.
                sc_check.setOnCheckedChangeListener(null)
                sc_check.isChecked = rateId == data.id
                // The current rate cannot be tapped, so the user cannot uncheck it.
                sc_check.isClickable = !sc_check.isChecked

                sc_check.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    onCheckListener(data, isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        return RateViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_subscription_rate,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<NewRate>) {
        // The whole list is replaced and every row is rebound, with no diffing.
        list = newList
        notifyDataSetChanged()
    }

}
