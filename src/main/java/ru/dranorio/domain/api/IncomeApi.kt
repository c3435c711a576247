/*
 * Declares three suspend Retrofit calls for income totals, income history over a range and a help
 * tip, each returning a BaseResponse wrapper.
 */
package ru.dranorio.domain.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.IncomeData
import ru.dranorio.domain.model.IncomeHistoryData
import ru.dranorio.domain.model.IncomeTip

interface IncomeApi {

    @GET("teacher/bounty")
    suspend fun getIncome(): BaseResponse<IncomeData>

    /**
     * Both bounds are required non-null strings, passed as query values unchanged.
     */
    @GET("teacher/bounty/history")
    suspend fun getIncomeHistory(
        @Query("start") start: String,
        @Query("finish") finish: String
    ): BaseResponse<IncomeHistoryData>

    @GET("teacher/bounty/help")
    suspend fun getIncomeTip(): BaseResponse<IncomeTip>
}
