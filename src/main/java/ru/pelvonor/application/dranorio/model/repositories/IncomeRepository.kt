/*
 * Loads current income data and a one-year income history from IncomeApi. Each request is wrapped
 * by wrapRequest, so results arrive as a Flow.
 */
package ru.pelvonor.application.dranorio.model.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import ru.dranorio.domain.api.IncomeApi
import ru.dranorio.domain.model.BaseResponse
import ru.dranorio.domain.model.IncomeData
import ru.dranorio.domain.model.IncomeHistoryData

class IncomeRepository @Inject constructor(
    private val incomeApi: IncomeApi
) : BaseRepository {
    fun getIncome(): Flow<BaseResponse<IncomeData>> {
        return wrapRequest {
            incomeApi.getIncome()
        }
    }

    fun getIncomeHistory(): Flow<BaseResponse<IncomeHistoryData>> {
        return wrapRequest {
            // Both dates are sent as ISO-style strings, for example 2024-03-05.
            val formatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Today is taken in the device's default time zone, so the end of the range follows
            // the local calendar date.
            val dateTo =
                LocalDate.now(
                    ZoneId.systemDefault()
                )
            // withYear keeps the month and day but clamps an invalid day, so a dateTo of
            // 2024-02-29 gives a dateFrom of 2023-02-28.
            val dateFrom = dateTo.withYear(dateTo.year - 1)
            incomeApi.getIncomeHistory(dateFrom.format(formatter), dateTo.format(formatter))
        }
    }
}
