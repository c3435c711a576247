/*
 * Error handler for disliking a story that drops every failure, showing no message and reloading
 * nothing.
 */
package ru.pelvonor.application.dranorio.ui.stories

private class StoriesViewModelDislikeStoryError : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Errors are ignored
    }

}
