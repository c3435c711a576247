/*
 * Binds one FAQ question to a row whose answer expands and collapses on tap. Each bind resets the
 * row to hidden with a plus icon. The share button passes the bound question to an optional
 * handler.
 */
package ru.pelvonor.application.dranorio.ui.help.faq.adapter

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_faq.view.*
import ru.dranorio.domain.model.FaqQuestion
import ru.pelvonor.application.dranorio.R

class FaqQuestionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(faqQuestion: FaqQuestion, shareBtnHandler: ((faqQuestion: FaqQuestion) -> Unit)? = null) {
        // A recycled row starts closed again
        itemView.tv_answer.visibility = View.GONE
        itemView.ib_show.setImageResource(R.drawable.icon_add_24)
        // Нажатие на элемент раскрывает или скрывает ответ
        itemView.setOnClickListener {
            itemView.tv_answer.visibility =
                if (itemView.tv_answer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Visibility is read after the toggle above, so VISIBLE shows the minus icon and GONE
            // shows the plus icon.
            itemView.ib_show.setImageResource(
                if (itemView.tv_answer.visibility == View.VISIBLE) R.drawable.ic_baseline_remove_24 else R.drawable.icon_add_24
            )
        }
        itemView.ivShare.setOnClickListener {
            // Does nothing when no handler was given.
            shareBtnHandler?.invoke(faqQuestion)
        }
        itemView.tv_question.text = faqQuestion.question
        // The answer is parsed as HTML, so its tags become styled text.
        itemView.tv_answer.text = Html.fromHtml(faqQuestion.answer)
    }
}
