/*
 * Lists tariff cards, each bound by TariffViewHolder with its own nested rate list. When the user
 * checks a rate, the callback receives the card's tariff with its current rate id already changed.
 */
package ru.pelvonor.application.dranorio.ui.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff

class TariffsAdapter(
    private val onCheckListener: (Tariff) -> Unit
) : RecyclerView.Adapter<TariffViewHolder>() {

    /**
     * Empty until updateList supplies tariffs.
     */
    private var list = listOf<Tariff>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscription, parent, false)
        return TariffViewHolder(view)
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data, onCheckListener)
    }

    override fun getItemCount() = list.size

    /**
     * Replaces the list and rebinds every card, which also rebuilds each card's nested rate
     * adapter.
     */
    fun updateList(newList: List<Tariff>) {
        list = newList
        notifyDataSetChanged()
    }
}
