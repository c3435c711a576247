/*
 * Routes stories-load failures. Two ServerError statuses switch the profile state through
 * postValue, any other ServerError status is dropped, and any other throwable becomes a
 * user-facing error message.
 */
package ru.pelvonor.application.dranorio.ui.stories

import ru.dranorio.domain.api.ServerError

class StoriesViewModelStoriesError(
    private val model: StoriesViewModel
) {
    operator fun invoke(e: Throwable) {
        if (e is ServerError) {
            when (e.status) {
                "USER_LOCKED_NEED_PAY" -> model.state.postValue(StateProfileEnum.BLOCK_BALANCE)
                "USER_LOCKED_BY_SELF" -> model.state.postValue(StateProfileEnum.ACCESS_SUSPENDED)
            }
        } else {
            model.errorMessage.value = model.userMessage(e, model.resourceManager)
        }
    }
}
