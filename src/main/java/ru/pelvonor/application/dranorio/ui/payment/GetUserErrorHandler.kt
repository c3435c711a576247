/*
 * Handles a failure from the user-data flow by turning the throwable into a readable message
 * through the view model's resource manager and storing it as the error message.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.UserData

internal class GetUserErrorHandler(private val model: PaymentViewModel) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<UserData>>, e: Throwable) {
        model.errorMessage.value = with(model) { e.userMessage(resourceManager) }
    }
}
