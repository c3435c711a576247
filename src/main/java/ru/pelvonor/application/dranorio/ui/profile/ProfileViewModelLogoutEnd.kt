package ru.pelvonor.application.dranorio.ui.profile

internal class ProfileViewModelLogoutEnd(
    private val model: ProfileViewModel,
) {
    /**
     * Runs when logout ends and only turns loading off.
     */
    suspend fun handle() {
        model.isLoading.value = false
    }
}
