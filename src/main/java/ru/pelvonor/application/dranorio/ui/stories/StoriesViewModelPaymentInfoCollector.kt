/*
 * Stores each emitted tariff list in the model's tariffs holder, replacing the previous list
 * wholesale, even when the new list is empty.
 */
package ru.pelvonor.application.dranorio.ui.stories

import kotlinx.coroutines.flow.FlowCollector
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff

class StoriesViewModelPaymentInfoCollector(
    private val model: StoriesViewModel
) : FlowCollector<List<Tariff>> {
    override suspend fun emit(value: List<Tariff>) {
        model.tariffs.value = value
    }
}
