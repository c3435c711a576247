/*
 * Shows subscriber tariffs as rows, each with a title from a string resource, the tariff name as
 * the description, a ruble price and a switch, and passes each toggle to the caller's listener.
 * updateList replaces the whole list. Each row is rebound from scratch on every display or reuse.
 */
package ru.pelvonor.application.dranorio.ui.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_subscriber.view.*
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff

class SubscribersAdapter(
    private val onCheckListener: (Tariff, Boolean) -> Unit
) : RecyclerView.Adapter<SubscribersAdapter.SubscriberViewHolder>() {

    /**
     * Starts empty, so the list stays blank until the first updateList call.
     */
    private var list = listOf<Tariff>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscriber, parent, false)
        return SubscriberViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubscriberViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data, onCheckListener)
    }

    override fun getItemCount() = list.size

    /**
     * Takes the new list as given and redraws every row.
     */
    fun updateList(newList: List<Tariff>) {
        list = newList
        notifyDataSetChanged()
    }

    class SubscriberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: Tariff, onCheckListener: (Tariff, Boolean) -> Unit) {
            with(itemView) {
                tv_subscription_type.text = context.getString(R.string.subscriber)
                tv_description.text = data.name
                tv_price.text = "${data.price}₽"
                // The switch stays visible but disabled for tariffs that cannot be switched.
                itemView.sc_check.isEnabled = data.canSwitch
                // Removing the old listener first stops the restored checked state from being
                // reported as a user toggle on a recycled row.
                itemView.sc_check.setOnCheckedChangeListener(null)
                itemView.sc_check.isChecked = data.isChecked
                // Later toggles report this row's tariff and the new checked state.
                itemView.sc_check.setOnCheckedChangeListener { _, isChecked ->
                    onCheckListener(data, isChecked)
                }
            }
        }
    }
}
