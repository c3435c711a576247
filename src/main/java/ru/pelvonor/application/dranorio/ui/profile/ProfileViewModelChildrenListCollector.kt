/*
 * Copies the children list from a response into the view model's children value, then logs that
 * list at info level.
 */
package ru.pelvonor.application.dranorio.ui.profile

import android.util.Log
import ru.dranorio.domain.model.ChildrenResponse

internal class ProfileViewModelChildrenListCollector(
    private val model: ProfileViewModel,
) {
    suspend fun emit(response: ChildrenResponse) {
        model.children.value = response.data.children
        Log.i("PROFILE_VIEW_MODEL", "getChildrenList: ${response.data.children}")
    }
}
