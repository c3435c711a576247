/*
 * A RecyclerView adapter that shows story categories: it inflates an item_story_category row for
 * each item and, on bind, hands the category, the auth token and the click callback to
 * StoryCategoryHolder.
 */
package ru.pelvonor.application.dranorio.ui.stories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dranorio.domain.model.StoryCategory
import ru.pelvonor.application.dranorio.R

class StoryCategoriesAdapter(
    private val token: String?,
    val onClickListener: (StoryCategory) -> Unit
) : RecyclerView.Adapter<StoryCategoryHolder>() {

    /**
     * Starts empty, so the list shows no rows until updateList is called.
     */
    private var list: List<StoryCategory> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StoryCategoryHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_story_category,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: StoryCategoryHolder, position: Int) =
        holder.bind(list[position], token, onClickListener)

    override fun getItemCount(): Int = list.size

    /**
     * Keeps the given list by reference rather than copying it, then redraws every row, because no
     * per-item change is computed.
     */
    fun updateList(newList: List<StoryCategory>) {
        list = newList
        notifyDataSetChanged()
    }
}
