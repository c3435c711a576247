package ru.pelvonor.application.dranorio.ui.profile

internal class ProfileViewModelLogoutError(
    private val model: ProfileViewModel,
) {
    /**
     * Takes no exception and shows no error; it only turns loading off.
     */
    suspend fun handle() {
        model.isLoading.value = false
    }
}
