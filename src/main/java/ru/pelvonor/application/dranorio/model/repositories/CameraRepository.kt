/*
 * Exposes the camera endpoints of CameraApi as Flows, each built through wrapRequest. The camera
 * list and camera status responses get a status check as they are emitted, so a non-OK status
 * reaches collectors as an exception. Problem reports and records are passed through without that
 * check.
 */
package ru.pelvonor.application.dranorio.model.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.dranorio.domain.api.CameraApi
import ru.dranorio.domain.api.ServerError
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CamStatus
import ru.dranorio.domain.model.CameraData
import ru.dranorio.domain.model.MessageResponse
import ru.dranorio.domain.model.ProblemReportRequest
import ru.dranorio.domain.model.RecordData
import javax.inject.Inject

class CameraRepository @Inject constructor(
    private val cameraApi: CameraApi,
) : BaseRepository {

    fun getCameras(): Flow<BaseResponse<CameraData>> = wrapRequest {
        cameraApi.getCameras()
    }.onEach { response ->
        if (response.status != "OK") {
            // Any status other than exactly "OK" ends the flow with ServerError. The code is
            // always set to 200, and the message is the first error entry, or null when the error
            // list is empty.
            throw ServerError(
                code = 200,
                errorMessage = response.error.firstOrNull(),
                status = response.status,
            )
        }
    }

    fun sendProblemReport(id: Int): Flow<MessageResponse> = wrapRequest {
        cameraApi.sendProblemReport(ProblemReportRequest(id))
    }

    /**
     * timestamp is forwarded unchanged to getRecords, including null.
     */
    fun getRecords(id: Int, timestamp: Long?): Flow<BaseResponse<RecordData>> = wrapRequest {
        cameraApi.getRecords(id, timestamp)
    }

    /**
     * Applies the same status check as getCameras, so a failed status arrives as a thrown
     * ServerError rather than as a value.
     */
    fun getCameraStatus(id: Int): Flow<BaseResponse<CamStatus>> = wrapRequest {
        cameraApi.getCameraStatus(id)
    }.onEach { response ->
        if (response.status != "OK") {
            throw ServerError(
                code = 200,
                errorMessage = response.error.firstOrNull(),
                status = response.status,
            )
        }
    }
}
