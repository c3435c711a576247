/*
 * Shows a list of cards in a RecyclerView: each row is inflated from item_card and is given the
 * card at its position plus the adapter's two callbacks.
 */
package ru.pelvonor.application.dranorio.ui.payment.cards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.dranorio.domain.model.Card
import ru.pelvonor.application.dranorio.R

class CardsAdapter(
    val onClickListener: (Card) -> Unit,
    val onDeleteListener: (Card) -> Unit
) : RecyclerView.Adapter<CardViewHolder>() {

    /**
     * Starts empty, so no rows show until updateList is called.
     */
    private var list: List<Card> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(list[position], onClickListener, onDeleteListener)
    }

    override fun getItemCount(): Int = list.size

    fun updateList(cards: List<Card>){
        list = cards
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

}
