/*
 * Exposes location lookups and location changes as Flows by handing each LocationApi call, inside
 * a lambda, to the shared wrapRequest helper. The API client comes in through constructor
 * injection and is the only field, so the repository itself holds no state and imposes no order of
 * calls. Request bodies for the write calls are built here from plain arguments.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.dranorio.domain.api.LocationApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.ChangeLocationRequest
import ru.dranorio.domain.model.CityData
import ru.dranorio.domain.model.DataClass
import ru.dranorio.domain.model.DataGroup
import ru.dranorio.domain.model.LocationResponse
import ru.dranorio.domain.model.RegisterLocationRequest
import ru.dranorio.domain.model.SchoolData
import ru.dranorio.domain.model.SendCityRequest
import ru.dranorio.domain.model.SimpleResponse

class LocationsRepository @Inject constructor(private val locationApi: LocationApi):BaseRepository {
    fun getCities(): Flow<BaseResponse<CityData>> = wrapRequest { locationApi.getCities() }
    fun getLocations(): Flow<LocationResponse> = wrapRequest { locationApi.getLocations() }
    /**
     * A null id goes to the API unchanged, because the repository does no filtering or defaulting.
     */
    fun getSchoolsOrKindergardens(id: Int?): Flow<BaseResponse<SchoolData>> = wrapRequest { locationApi.getSchoolsKindergartens(id) }
    fun getClasses(id : Int?): Flow<BaseResponse<DataClass>> = wrapRequest { locationApi.getClasses(id) }
    fun getKindergartenGroups(id : Int?): Flow<BaseResponse<DataGroup>> = wrapRequest { locationApi.getKindergartenGroups(id) }
    /**
     * recordId and newLocation are packed into a ChangeLocationRequest before the call.
     */
    fun changeLocation(recordId : Long, newLocation : Int): Flow<SimpleResponse> = wrapRequest { locationApi.changeLocation(
        ChangeLocationRequest(recordId, newLocation))}
    fun registerLocation(id : Int?): Flow<SimpleResponse> = wrapRequest { locationApi.registerLocation(
        RegisterLocationRequest(id))}
    fun askLocation(): Flow<BaseResponse<CityData>> = wrapRequest { locationApi.askLocation()}
    /**
     * Unlike registerLocation, the id here cannot be null.
     */
    fun sendCity(id: Int): Flow<SimpleResponse> = wrapRequest { locationApi.sendCity(SendCityRequest(id)) }
}
