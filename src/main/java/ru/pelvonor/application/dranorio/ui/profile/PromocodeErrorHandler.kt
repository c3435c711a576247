/*
 * On a promocode flow error, turns the throwable into user text with userMessage and the resource
 * manager, and sets it on errorMessage.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

internal class PromocodeErrorHandler(private val model: ProfileViewModel) : suspend (FlowCollector<SimpleResponse>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<SimpleResponse>, e: Throwable) {
        model.errorMessage.setValue(model.userMessage(e,model.resourceManager))
    }
}
