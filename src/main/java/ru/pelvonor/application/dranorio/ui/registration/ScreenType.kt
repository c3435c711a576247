package ru.pelvonor.application.dranorio.ui.registration

/**
 * Why a registration flow was opened; bound in the flow's scope for its screens.
 */
enum class ScreenType {
    REGISTRATION,
    EDIT_LOCATION,
    UPLOAD_DOCUMENTS,
    SETUP_PASSWORD,
    SETUP_LOCATION,
    CHANGE_PASSWORD
}
