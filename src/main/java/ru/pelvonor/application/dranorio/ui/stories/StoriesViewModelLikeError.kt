package ru.pelvonor.application.dranorio.ui.stories

/**
 * A failed like triggers no refresh, so shown stories stay unchanged.
 */
class StoriesViewModelLikeError {
    // Errors are ignored.
    operator fun invoke(e: Throwable) {
    }
}
