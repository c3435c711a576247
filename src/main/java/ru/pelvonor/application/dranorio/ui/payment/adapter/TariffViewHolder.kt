/*
 * Binds one tariff card: it sets the tariff name and builds a new TariffsRatesAdapter for the
 * nested rate list, seeded with the tariff's current rate id.
 */
package ru.pelvonor.application.dranorio.ui.payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_subscription.view.*
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff

class TariffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: Tariff, onCheckListener: (Tariff) -> Unit) {
        itemView.tv_name.text = data.name

        val subAdapter = TariffsRatesAdapter(data.currentRateId) { rate, isChecked ->
            if (isChecked) {
                // A newly checked rate becomes the tariff's current rate, or 0 if its id is not
                // among this tariff's rates. Only then is the tariff reported, so unchecking
                // reports nothing.
                data.currentRateId = data.rates.firstOrNull { it.id == rate.id }?.id ?: 0
                onCheckListener(data)
            }
        }
        itemView.rv_rates.adapter = subAdapter
        subAdapter.updateList(data.rates)
    }
}
