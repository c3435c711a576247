/*
 * Lists the user's saved cards from the shared PaymentViewModel in a dialog. Picking a card passes
 * its id to onChooseListener and closes the dialog, while deleting a card calls
 * viewModel.deleteCard. Each user update redraws the list. The host assigns onChooseListener and
 * onAddNewCard before showing the dialog.
 */
package ru.pelvonor.application.dranorio.ui.payment.cards

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_card_choose.*
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseDialogFragment
import ru.pelvonor.application.dranorio.ui.payment.PaymentViewModel
import ru.pelvonor.application.dranorio.ui.payment.cards.adapter.CardsAdapter

class ChooseCardDialogFragment : BaseDialogFragment() {

    private val viewModel by scope<PaymentViewModel>()

    /**
     * The first lambda handles choosing a card and the second handles deleting one.
     */
    private val adapter = CardsAdapter(
        { card -> onChooseListener(card.id)
            dismiss()
        },
        { card -> viewModel.deleteCard(card.id) })

    /**
     * It defaults to a no-op, so the dialog works even when the host never sets it.
     */
    var onChooseListener: (data: Int) -> Unit = {
    }

    var onAddNewCard: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.dialog_card_choose

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        observeViewModel()
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        btn_another_way.setOnClickListener { dismiss() }
        tv_another_card.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the add-card flow starts with
            // this dialog already closing.
            dismiss()
            onAddNewCard()
        }
    }

    private fun observeViewModel() {
        viewModel.let {
            it.user.observe(viewLifecycleOwner, { user ->
                val cardsList = user.yandexCards
                // When the last card is deleted, the dialog closes itself, though the adapter
                // still receives the empty list.
                if (cardsList.isEmpty()) dismiss()
                adapter.updateList(cardsList)
            })
        }
    }

    private fun initRecycler() {
        rv_cards.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }
}
