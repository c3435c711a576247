/*
 * Uploads document images to the backend and asks it for the document check status. Each call
 * passes its request block to wrapRequest from BaseRepository, which returns the result as a Flow.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import ru.dranorio.domain.api.DataApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.CheckDocumentData
import ru.dranorio.domain.model.SimpleResponse

class UploadRepository @Inject constructor(
    private val dataApi: DataApi
) : BaseRepository {

    fun uploadPassport(byteArray: ByteArray): Flow<SimpleResponse> {
        return wrapRequest {
            // Wraps the raw bytes as a request body labelled image/png; nothing checks that the
            // bytes really are PNG. The birth certificate upload below does the same.
            val body = byteArray.toRequestBody("image/png".toMediaTypeOrNull())
            dataApi.uploadPassport(body)
        }
    }

    fun uploadBirthCert(byteArray: ByteArray): Flow<SimpleResponse> {
        return wrapRequest {
            val body = byteArray.toRequestBody("image/png".toMediaTypeOrNull())
            dataApi.uploadBirthCert(body)
        }
    }

    fun checkDocuments(): Flow<BaseResponse<CheckDocumentData>> {
        return wrapRequest {
            dataApi.checkDocuments()
        }
    }

}
