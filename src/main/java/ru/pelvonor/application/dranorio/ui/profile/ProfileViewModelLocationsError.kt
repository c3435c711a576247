/*
 * Puts a user message built from the failure into the view model's errorMessage, then logs the
 * throwable at debug level.
 */
package ru.pelvonor.application.dranorio.ui.profile

import android.util.Log

internal class ProfileViewModelLocationsError(
    private val model: ProfileViewModel,
) {
    suspend fun handle(e: Throwable) {
        model.errorMessage.value = model.userMessage(e, model.resourceManager)
        Log.d("PROFILE_VIEW_MODEL", "getLocations: ", e)
    }
}
