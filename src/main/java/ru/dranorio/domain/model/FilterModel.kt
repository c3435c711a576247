package ru.dranorio.domain.model

import java.util.Calendar

/**
 * Holds a date and a start and end, defaulting to now and to 12:00–14:00 today; seconds and
 * milliseconds keep the current clock's values.
 */
data class FilterModel(
    val startDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 12)
        set(Calendar.MINUTE, 0)
    },
    val endDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 14)
        set(Calendar.MINUTE, 0)
    },
    val date: Calendar = Calendar.getInstance(),
)
