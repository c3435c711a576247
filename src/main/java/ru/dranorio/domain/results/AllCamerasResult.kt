/*
 * Request states: the singleton Loading; Success and Error both wrap a CamerasResponse; Failure
 * wraps a Throwable instead.
 */
package ru.dranorio.domain.results

import ru.dranorio.domain.model.CamerasResponse

sealed class AllCamerasResult: Result {

    object Loading : AllCamerasResult()

    class Success(val response: CamerasResponse) : AllCamerasResult()

    class Error(val response: CamerasResponse) : AllCamerasResult()

    class Failure(val error: Throwable) : AllCamerasResult()
}
