/*
 * Turns the two TrialApi calls, loading and sending, into Flows of TrialResponse, each passed
 * through the wrapRequest helper from BaseRepository.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dranorio.domain.api.TrialApi
import ru.dranorio.domain.model.TrialResponse

class TrialRepository @Inject constructor(
    private val trialApi: TrialApi
) : BaseRepository {

    fun loadTrial(): Flow<TrialResponse> = wrapRequest { trialApi.loadTrial() }

    fun sendTrial(): Flow<TrialResponse> = wrapRequest { trialApi.sendTrial() }

}
