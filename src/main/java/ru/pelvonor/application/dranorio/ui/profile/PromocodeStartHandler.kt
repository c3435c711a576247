/*
 * Runs as the promocode flow starts, before any value arrives, and sets isLoading to true;
 * PromocodeFinishHandler later sets it back to false.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

internal class PromocodeStartHandler(private val model: ProfileViewModel) : suspend (FlowCollector<SimpleResponse>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<SimpleResponse>) {
        model.isLoading.setValue(true)
    }
}
