package ru.pelvonor.application.dranorio.ui.profile

/** Показ загрузки при начале выхода из аккаунта. */
internal class ProfileViewModelLogoutStart(
    private val model: ProfileViewModel,
) {
    /**
     * Turns loading on; ProfileViewModelLogoutEnd.handle turns it off again.
     */
    suspend fun start() {
        model.isLoading.value = true
    }
}
