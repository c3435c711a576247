/*
 * Turns ChildrenApi calls into Flows through wrapRequest. One call fetches the children list, and
 * the other sends a child's new name and date. No response status is checked here.
 */
package ru.pelvonor.application.dranorio.model.repositories

import kotlinx.coroutines.flow.Flow
import ru.dranorio.domain.api.ChildrenApi
import ru.dranorio.domain.model.ChildrenResponse
import ru.dranorio.domain.model.SimpleResponse
import ru.dranorio.domain.model.UpdateChildrenRequest
import javax.inject.Inject

class ChildrenRepository @Inject constructor(
        private val childrenApi: ChildrenApi
) : BaseRepository {

    fun getChildrenList(): Flow<ChildrenResponse> = wrapRequest {
        childrenApi.getChildren()
    }

    /**
     * date is passed as a plain String, and no format check is made before it goes into
     * UpdateChildrenRequest.
     */
    fun updateChildren(childId: Long, name: String, date: String): Flow<SimpleResponse> = wrapRequest {
        childrenApi.updateChildren(UpdateChildrenRequest(childId, name, date))
    }
}
