/*
 * Takes the combined tariff list, publishes it on the view model, then uses the first entry's rate
 * to set the current id and text.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlinx.coroutines.flow.FlowCollector
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff

//тарифы загрузились
internal class PaymentTariffsCollector(private val viewModel: PaymentViewModel) :
    FlowCollector<List<Tariff>> {
    override suspend fun emit(value: List<Tariff>) {
        viewModel.tariffs.value = value
        // first() throws on an empty list, so the list must hold at least one tariff.
        viewModel.currentTariffId = value.first().currentRateId
        viewModel.updateText(value.first().currentRateId)
    }

}
