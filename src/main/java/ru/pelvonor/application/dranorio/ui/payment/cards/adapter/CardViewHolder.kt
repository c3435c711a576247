/*
 * Fills one card row, sending row taps and delete-button taps to separate callbacks along with the
 * bound card.
 */
package ru.pelvonor.application.dranorio.ui.payment.cards.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.dranorio.domain.model.Card
import ru.pelvonor.application.dranorio.R

class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Called again on each rebind, so both listeners are replaced and capture the card currently
     * shown, not an earlier one.
     */
    fun bind(data: Card, onClickListener: (Card) -> Unit, onDeleteListener: (Card) -> Unit) {
        itemView.setOnClickListener { onClickListener(data) }
        itemView.findViewById<ImageButton>(R.id.ib_delete).setOnClickListener { onDeleteListener(data) }
        // Masked card number: first six digits, hidden middle, last four digits
        itemView.findViewById<TextView>(R.id.tv_card_number).text = data.first6 + "** **** " + data.last4
    }


}
