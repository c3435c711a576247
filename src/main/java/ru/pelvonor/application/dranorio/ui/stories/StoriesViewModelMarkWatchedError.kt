/*
 * Failure handler for the mark-watched call; invoking it changes no state.
 */
package ru.pelvonor.application.dranorio.ui.stories

class StoriesViewModelMarkWatchedError {
    // Errors are ignored.
    operator fun invoke(e: Throwable) {
    }
}
