/*
 * Collects the support phone number and date and time patterns as compile-time constants.
 */
package ru.pelvonor.application.dranorio.utils

object Constants {
    const val SUPPORT_PHONE = "88005550100"

    object DateFormats {
        const val DAY_MONTH_YEAR = "dd.MM.yyyy"
        const val HOUR_MINUTES = "HH:mm"
    }
}
