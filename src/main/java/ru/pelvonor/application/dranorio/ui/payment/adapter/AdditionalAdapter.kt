/*
 * Shows add-on tariffs as rows, each with the tariff name, a fixed description, a ruble price and
 * a switch, and passes every switch toggle to the caller's listener. updateList replaces the whole
 * list. Each row is rebound from scratch whenever it is shown or reused.
 */
package ru.pelvonor.application.dranorio.ui.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_subscriber.view.*
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff

class AdditionalAdapter(
    private val onCheckListener: (Tariff, Boolean) -> Unit
) : RecyclerView.Adapter<AdditionalAdapter.AdditionalViewHolder>() {

    /**
     * Starts empty, so no rows appear until updateList is called.
     */
    private var list = listOf<Tariff>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscriber, parent, false)
        return AdditionalViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdditionalViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data, onCheckListener)
    }

    override fun getItemCount() = list.size

    /**
     * Swaps in the new list and redraws every row, since no per-item change is computed.
     */
    fun updateList(newList: List<Tariff>) {
        list = newList
        notifyDataSetChanged()
    }

    class AdditionalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: Tariff, onCheckListener: (Tariff, Boolean) -> Unit) {
            with(itemView) {
                tv_subscription_type.text = data.name
                tv_description.text = "Фиксированная цена к любому тарифу"
                tv_price.text = "${data.price}₽"
                // A tariff that cannot be switched still shows its checked state, but its switch
                // is disabled.
                itemView.sc_check.isEnabled = data.canSwitch
                // Clearing the listener before setting isChecked keeps a recycled row from firing
                // the callback while it only restores the stored state.
                itemView.sc_check.setOnCheckedChangeListener(null)
                itemView.sc_check.isChecked = data.isChecked
                // From here on, a toggle reports the tariff bound at this moment together with the
                // new state.
                itemView.sc_check.setOnCheckedChangeListener { _, isChecked ->
                    onCheckListener(data, isChecked)
                }
            }
        }
    }
}
