/*
 * Converts a failure into text through model.userMessage with the model's resourceManager, stores
 * it in errorMessage, then logs the throwable at debug level.
 */
package ru.pelvonor.application.dranorio.ui.profile

import android.util.Log

/** Обработка ошибок загрузки списка детей в профиле. */
internal class ProfileViewModelChildrenListError(
    private val model: ProfileViewModel,
) {
    suspend fun handle(e: Throwable) {
        model.errorMessage.value = model.userMessage(e, model.resourceManager)
        Log.d("PROFILE_VIEW_MODEL", "getChildrenList: ", e)
    }
}
