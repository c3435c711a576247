/*
 * Merges a payment-info response and a rate response into one list of Tariff items, with location
 * entries first and subscriber entries after them, and each map key becomes the id. Location items
 * carry the shared rate list and canPay, while subscriber items carry their switch flag and active
 * state.
 */
package ru.pelvonor.application.dranorio.ui.stories

import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.Location
import ru.dranorio.domain.model.PaymentInfo
import ru.dranorio.domain.model.RateResponse
import ru.dranorio.domain.model.Subscriber
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff
import ru.pelvonor.application.dranorio.ui.profile.adapter.TariffType

internal class StoriesViewModelGetPaymentInfoTariffs : (
    BaseResponse<PaymentInfo>,
    BaseResponse<RateResponse>
) -> List<Tariff> {

    override operator fun invoke(
        response: BaseResponse<PaymentInfo>,
        rateResponse: BaseResponse<RateResponse>
    ): List<Tariff> {
        val data = response.data

        val tariffs = arrayListOf<Tariff>()

        // Secondary locations are appended only when locationMain is non-null; with main {1} and
        // secondary {2}, the list holds entries 1 then 2.
        val locations = data.locationMain?.toList()?.plus(
            data.locationSecondary?.toList() ?: listOf()
        )

        // A null location list and an empty one both end as null here, so they add nothing to the
        // result.
        val locationTariffs = locations.takeIf {
            !it.isNullOrEmpty()
        }?.map {
            Tariff(
                id = it.first,
                name = it.second.locationTitle,
                price = it.second.ratePrice,
                type = TariffType.LOCATION,
                canSwitch = false,

                // rate 14 is presented as rate 16
                currentRateId = if (it.second.rateId == 14) 16 else it.second.rateId,
                rates = rateResponse.data.rates,
                canPay = data.canPay
            )
        }

        tariffs.addAll(locationTariffs ?: listOf())

        // An item is checked only when its active value equals 1; any other value leaves it
        // unchecked.
        val subscriberTariffs = data.subscriber?.toList()?.map {
            Tariff(
                id = it.first,
                name = it.second.userTitle,
                price = it.second.ratePrice,
                type = TariffType.SUBSCRIBER,
                canSwitch = it.second.canSwitch,
                isChecked = it.second.active == 1
            )
        }

        tariffs.addAll(subscriberTariffs ?: listOf())

        return tariffs
    }
}
