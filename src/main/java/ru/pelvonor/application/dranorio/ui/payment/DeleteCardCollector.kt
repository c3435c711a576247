package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.dranorio.domain.model.SimpleResponse

/**
 * SimpleResponse content is not inspected; any emission is treated as success.
 */
class DeleteCardCollector(private val model: PaymentViewModel) : FlowCollector<SimpleResponse> {
    override suspend fun emit(value: SimpleResponse) {
        // Reload the user so the removed card disappears from the list
        model.fetchUser()
    }
}
