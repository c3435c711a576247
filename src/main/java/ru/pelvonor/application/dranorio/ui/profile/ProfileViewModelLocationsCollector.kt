/*
 * Stores the locations from a response in the view model's locations value, then logs the whole
 * response at info level.
 */
package ru.pelvonor.application.dranorio.ui.profile

import android.util.Log
import ru.dranorio.domain.model.LocationResponse

internal class ProfileViewModelLocationsCollector(
    private val model: ProfileViewModel,
) {
    suspend fun emit(response: LocationResponse) {
        model.locations.value = response.data.locations
        Log.i("PROFILE_VIEW_MODEL", "getLocations: $response")
    }
}
