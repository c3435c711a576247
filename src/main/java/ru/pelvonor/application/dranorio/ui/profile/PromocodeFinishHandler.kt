/*
 * Runs when the promocode flow completes, normally or with an error (the throwable may then be
 * null), and sets isLoading back to false.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

internal class PromocodeFinishHandler(private val model: ProfileViewModel) : suspend (FlowCollector<SimpleResponse>, Throwable?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<SimpleResponse>, e: Throwable?) {
        model.isLoading.setValue(false)
    }
}
