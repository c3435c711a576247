/*
 * For each promocode success response, fires isPromoConfirmed through call() and ignores the
 * response's content.
 */
package ru.pelvonor.application.dranorio.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

internal class PromocodeSuccessCollector(private val model: ProfileViewModel) : FlowCollector<SimpleResponse> {
  override suspend fun emit(value: SimpleResponse) {
        model.isPromoConfirmed.call()
    }
}
