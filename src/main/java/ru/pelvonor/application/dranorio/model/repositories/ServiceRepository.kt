/*
 * Exposes the settings request of ServiceApi as a Flow of BaseResponse by passing the call through
 * wrapRequest inherited from BaseRepository.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dranorio.domain.api.ServiceApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.SettingsResponse

class ServiceRepository @Inject constructor(
    private val serviceApi: ServiceApi
) : BaseRepository {

    fun settings(): Flow<BaseResponse<SettingsResponse>> = wrapRequest { serviceApi.loadSettings() }

}
