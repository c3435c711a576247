/*
 * Turns payment info into the view model's groups list of location tariffs.
 */
package ru.pelvonor.application.dranorio.ui.profile

import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.PaymentInfo
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff
import ru.pelvonor.application.dranorio.ui.profile.adapter.TariffType

internal class ProfileViewModelPaymentInfoCollector(
    private val model: ProfileViewModel,
) {
    suspend fun emit(response: BaseResponse<PaymentInfo>) {
        val data = response.data
        // Main entries come first, then secondary ones. If locationMain is null, the chain yields
        // an empty list even when secondary entries exist. Each map entry becomes a LOCATION
        // Tariff that cannot be switched and keeps the entry key as its id. For example, main {a}
        // plus secondary {b} gives tariffs a, b.
        model.groups.value = data.locationMain
            ?.toList()
            ?.plus(data.locationSecondary?.toList() ?: emptyList())
            ?.takeIf { it.isNotEmpty() }
            ?.map { (id, tariff) ->
                Tariff(
                    id = id,
                    name = tariff.locationTitle,
                    price = tariff.ratePrice,
                    type = TariffType.LOCATION,
                    canSwitch = false,
                )
            } ?: emptyList()
    }
}
