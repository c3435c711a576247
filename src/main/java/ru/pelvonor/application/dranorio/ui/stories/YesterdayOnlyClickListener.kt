/*
 * Handles the show-yesterday button by marking the fragment as showing yesterday and loading
 * yesterday's categories into the adapter.
 */
package ru.pelvonor.application.dranorio.ui.stories

import android.view.View

import ru.dranorio.domain.model.StoryCategory

internal class YesterdayOnlyClickListener(
    private val fragment: StoriesFragment,
    private val yesterday: List<StoryCategory>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.setToday(false)
        fragment.categoriesAdapter.updateList(yesterday)
    }
}
