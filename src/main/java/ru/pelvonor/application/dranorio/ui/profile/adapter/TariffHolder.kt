/*
 * Fills one recycled list row from a Tariff and wires its switch to report user toggles to the
 * given callback.
 */
package ru.pelvonor.application.dranorio.ui.profile.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_tariff.view.*

class TariffHolder(
  itemView: View
) : RecyclerView.ViewHolder(itemView) {

  fun bind(data: Tariff, onCheckListener: (Tariff, Boolean) -> Unit, areCheckBoxVisible: Boolean) {
    with(itemView) {
      tv_name.text = data.name
      sc_enable.isEnabled = data.canSwitch
      sc_enable.visibility = if (!areCheckBoxVisible) View.INVISIBLE else View.VISIBLE
      // Clearing the old listener first stops the isChecked assignment below from firing the
      // callback of the tariff this recycled row showed before.
      sc_enable.setOnCheckedChangeListener(null)
      sc_enable.isChecked = data.isChecked
      sc_enable.setOnCheckedChangeListener { _, isChecked -> onCheckListener(data, isChecked) }
    }
  }
}
