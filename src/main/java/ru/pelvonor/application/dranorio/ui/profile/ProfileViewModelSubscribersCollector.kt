package ru.pelvonor.application.dranorio.ui.profile

import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SubscribersData
import ru.pelvonor.application.dranorio.ui.profile.adapter.Tariff
import ru.pelvonor.application.dranorio.ui.profile.adapter.TariffType

internal class ProfileViewModelSubscribersCollector(
    private val model: ProfileViewModel,
) {
    suspend fun emit(response: BaseResponse<SubscribersData>) {
        // Subscribers reuse Tariff: the user id goes into id, the phone into name, and
        // price is always 0. The subscription counts as active only when active is exactly 1.
        model.subscribers.value = response.data.subscribers.map { subscriber ->
            Tariff(
                id = subscriber.user_id_subscriber.toString(),
                name = subscriber.phone,
                price = 0,
                type = TariffType.SUBSCRIBER,
                canSwitch = subscriber.canSwitch,
                isChecked = subscriber.active == 1,
            )
        }
    }
}
