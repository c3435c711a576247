/*
 * Opens the platform date and time pickers started from a given Date, defaulting to now. Both hand
 * the picked value back through a callback as a new Date. Each copies the date into a Calendar,
 * shows the dialog with that calendar's fields, and on confirm overwrites only the chosen fields.
 * Every other field keeps the starting value, such as the time after a date pick or the seconds
 * after a time pick. The JvmName keeps the Java class name DateUtilsKt.
 */
@file:JvmName("DateUtilsKt")

package ru.pelvonor.application.dranorio.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Build

import java.util.Calendar
import java.util.Date

fun Context.showPickDateDialog(date: Date = Date(), listener: (date: Date) -> Unit) {
    // Seeding the calendar from date keeps the fields the dialog does not edit.
    val calendar = Calendar.getInstance().apply { time = date }
    DatePickerDialog(
        this,
        { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            // DatePickerDialog reports months zero-based, as Calendar does, so no shift is needed.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            listener.invoke(calendar.time)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    ).show()
}

fun Context.showTimePickerDialog(date: Date = Date(), listener: (date: Date) -> Unit) {
    val calendar = Calendar.getInstance().apply { time = date }
    TimePickerDialog(
        this,
        { view, _, _ ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                calendar.set(Calendar.HOUR_OF_DAY, view.currentHour)
                calendar.set(Calendar.MINUTE, view.currentMinute)
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, view.hour)
                calendar.set(Calendar.MINUTE, view.minute)
            }
            // Seconds and milliseconds still come from the starting date.
            listener.invoke(calendar.time)
        },
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        true
    ).show()
}
