/*
 * Shows a replaceable list of tariffs in a RecyclerView. Each row is inflated from item_tariff and
 * bound by TariffHolder with the adapter's shared switch-visibility flag and check callback.
 */
package ru.pelvonor.application.dranorio.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelvonor.application.dranorio.R

class TariffsAdapter(
  private val areCheckBoxVisible: Boolean,
  private val onCheckListener: (Tariff, Boolean) -> Unit
) : RecyclerView.Adapter<TariffHolder>() {

  private var list: List<Tariff> = listOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffHolder =
    TariffHolder(
      LayoutInflater
        .from(parent.context)
        .inflate(R.layout.item_tariff, parent, false)
    )

  override fun onBindViewHolder(holder: TariffHolder, position: Int) {
    holder.bind(list[position], onCheckListener, areCheckBoxVisible)
  }

  override fun getItemCount(): Int = list.size

  /**
   * Keeps the given list by reference rather than copying it, and redraws every row because no
   * diff is computed.
   */
  fun updateList(newList: List<Tariff>) {
    list = newList
    notifyDataSetChanged()
  }
}
