/*
 * Declares the Retrofit calls that read cities, schools, kindergarten groups and classes, and that
 * register, switch or report the user's location. The listing calls are GETs decoded into
 * BaseResponse wrappers, except getLocations. The posting calls return SimpleResponse.
 */
package ru.dranorio.domain.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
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

interface LocationApi {

    /**
     * Although id is nullable, Retrofit rejects a null path value with an exception, so callers
     * must pass a real id. The same holds for getKindergartenGroups and getClasses.
     */
    @GET("location/city/{id}")
    suspend fun getSchoolsKindergartens(@Path("id") id: Int?): BaseResponse<SchoolData>

    @GET("location/city")
    suspend fun getCities(): BaseResponse<CityData>

    @GET("location/list")
    suspend fun getLocations(): LocationResponse

    @GET("location/kindergarten/{id}")
    suspend fun getKindergartenGroups(@Path("id") id: Int?): BaseResponse<DataGroup>

    @GET("location/school/{id}")
    suspend fun getClasses(@Path("id") id: Int?): BaseResponse<DataClass>

    @POST("location/switch")
    suspend fun changeLocation(@Body body: ChangeLocationRequest): SimpleResponse

    @POST("auth/location")
    suspend fun registerLocation(@Body body: RegisterLocationRequest): SimpleResponse

    @POST("auth/location/undefined")
    suspend fun sendCity(@Body body: SendCityRequest): SimpleResponse

    /**
     * Returns the same CityData type as getCities, but from the info/city path.
     */
    @GET("info/city")
    suspend fun askLocation(): BaseResponse<CityData>
}
