/*
 * Feeds a replaceable list of FAQ questions to a RecyclerView. Each holder gets a row inflated
 * from item_faq, and every bind receives the optional share handler.
 */
package ru.pelvonor.application.dranorio.ui.help.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dranorio.domain.model.FaqQuestion
import ru.pelvonor.application.dranorio.R

class FaqQuestionsAdapter(
    private val shareBtnHandler: ((faqQuestion: FaqQuestion) -> Unit)? = null
) : RecyclerView.Adapter<FaqQuestionHolder>() {

    private var list: List<FaqQuestion> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqQuestionHolder {
        return FaqQuestionHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FaqQuestionHolder, position: Int) {
        holder.bind(list[position], shareBtnHandler)
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<FaqQuestion>) {
        list = newList
        // The whole list is redrawn, and each bind resets its row to closed, so any opened answers
        // collapse after an update.
        notifyDataSetChanged()
    }
}
