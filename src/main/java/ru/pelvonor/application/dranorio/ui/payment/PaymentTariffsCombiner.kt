/*
 * Builds one tariff list from two responses: location tariffs come first, with main before
 * secondary, followed by subscriber tariffs. Each map entry becomes a Tariff whose id is the map
 * key.
 */
package ru.pelvonor.application.dranorio.ui.payment

import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.PaymentInfo
import ru.dranorio.domain.model.RateResponse
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff
import ru.pelvonor.application.dranorio.ui.profile.adapter.TariffType

//собираем тарифы локаций и абонентов в один список
internal class PaymentTariffsCombiner() {
    /**
     * response supplies locations, subscribers and canPay; response1 supplies only the rates
     * attached to location tariffs.
     */
    suspend operator fun invoke(
        response: BaseResponse<PaymentInfo>,
        response1: BaseResponse<RateResponse>,
    ): List<Tariff> {
        val body = response.data
        val tariffs = mutableListOf<Tariff>()
        // Secondary locations are used only when locationMain is non-null. A null or empty result
        // adds nothing. Both maps become pair lists before they are joined, so a key found in both
        // yields two tariffs.
        tariffs.addAll(
            body.locationMain?.toList()?.let { mainLocation ->
                body.locationSecondary?.let { secondaryLocation ->
                    mainLocation + secondaryLocation.toList()
                } ?: mainLocation
            }?.takeIf { it.isNotEmpty() }?.map {
                Tariff(
                    id = it.first,
                    name = it.second.locationTitle,
                    price = it.second.ratePrice,
                    type = TariffType.LOCATION,
                    canSwitch = false,
                    currentRateId = if (it.second.rateId == 14) 16 else it.second.rateId,
                    rates = response1.data.rates,
                    canPay = body.canPay
                )
            } ?: emptyList()
        )
        tariffs.addAll(
            body.subscriber?.toList()?.map {
                // Subscriber tariffs take canSwitch from the data and carry no rates or canPay.
                Tariff(
                    id = it.first,
                    name = it.second.userTitle,
                    price = it.second.ratePrice,
                    type = TariffType.SUBSCRIBER,
                    canSwitch = it.second.canSwitch,
                    isChecked = it.second.active == 1
                )
            } ?: emptyList()
        )
        return tariffs
    }
}
