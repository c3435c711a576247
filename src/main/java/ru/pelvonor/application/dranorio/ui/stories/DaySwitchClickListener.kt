/*
 * Handles taps on the day switcher by flipping the fragment's day flag and showing the matching
 * day's category list.
 */
package ru.pelvonor.application.dranorio.ui.stories

import android.view.View

import ru.dranorio.domain.model.StoryCategory

internal class DaySwitchClickListener(
    private val fragment: StoriesFragment,
    private val today: List<StoryCategory>,
    private val yesterday: List<StoryCategory>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.setToday(!(fragment.isToday ?: true))
        // Reads the flag after setToday has stored it, so the list always matches the new day.
        fragment.categoriesAdapter.updateList(if (fragment.isToday == true) today else yesterday)
    }
}
