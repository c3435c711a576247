/*
 * Gathers date helpers on one object. They convert epoch seconds to formatted text, trim a Date to
 * the start or end of its day, and parse birthdays. They also shift a Date between offsets and
 * build Russian day words and month names. Most build a fresh Calendar in the device's default
 * zone, so results follow the device time zone. The pattern constants are meant for
 * SimpleDateFormat or DateFormat.
 */
package ru.pelvonor.application.dranorio.utils

import android.text.format.DateFormat

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.math.abs

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

object DateUtils {

    const val USER_READEBLE_DATE_FORMAT = "dd.MM.yyyy"

    const val ISO_DATE_FORMAT = "yyyy-MM-dd"

    const val MONTH_FORMAT = "LLLL"

    const val HUMAN_READABLE_DAY_MONTH_FORMAT = "dd MMMM"

    const val HH_MM_SS_DD_MM_YYYY = "HH:mm:ss dd.MM.yyyy"

    const val BIRTHDAY_PATTERN = "dd/MM/yyyy"

    /**
     * Word forms for counts ending in 1, in 2 to 4, and all others.
     */
    private val WORDS = arrayOf("день", "дня", "дней")

    private const val MILLISECONDS_IN_DAY = 24 * 60 * 60 * 1000L

    fun Long.timeBlockStartString(dateFormat: String): String {
        val calendar = Calendar.getInstance()
        // The receiver is in epoch seconds; multiplying by 1000 gives the milliseconds Calendar
        // expects.
        calendar.timeInMillis = this * 1000
        return DateFormat.format(dateFormat, calendar).toString()
    }

    fun Long.timeBlockEndString(dateFormat: String): String {
        val calendar = Calendar.getInstance()
        // Same seconds-to-text conversion as timeBlockStartString.
        calendar.timeInMillis = this * 1000
        return DateFormat.format(dateFormat, calendar).toString()
    }

    /**
     * Midnight of the given day in the default zone.
     */
    fun getDataWithoutTime(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Last millisecond of the day, so an inclusive range can use this as its upper bound.
     */
    fun getDateOfEndOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.time
    }

    fun nowWithTrimTime(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    fun getDayString(days: Long): String {
        val n = days % 10
        // 3 gives n=3 and "дня"; 12 falls in 10..19 and gets "дней"; 21 gives n=1 and "день".
        if (days <= 9 || days >= 20) {
            if (n == 1L) {
                return WORDS[0]
            } else if (n in 2..4) {
                return WORDS[1]
            }
        }
        return WORDS[2]
    }

    fun getTrialDays(parseTime: Long, nowTime: Long) =
        (parseTime - nowTime) / MILLISECONDS_IN_DAY

    fun getLocaleMonth(month: Int): String {
        // month is 1-based: 1 maps to months[0], named in the default locale.
        return DateFormatSymbols().months[month - 1]
    }

    fun getBirthdayDate(dateString: String): Date {
        val format = SimpleDateFormat(BIRTHDAY_PATTERN)
        // SimpleDateFormat is lenient by default, so "31/02/2020" rolls over into March rather
        // than failing. Text whose start does not match the pattern throws ParseException.
        return format.parse(dateString)
    }

    fun calculateDateByTimeZoneOffset(date: Date, offset: String): Date {
        // ZoneOffset.of throws DateTimeException for text it cannot read, such as anything outside
        // the +hh:mm forms it accepts.
        val offsetTimeZone = ZoneOffset.of(offset)

        // Takes the wall-clock time at offset and reads it as device-zone time. For example, 12:00
        // UTC with "+03:00" gives a Date that shows 15:00 on the device.
        return DateTimeUtils.toDate(
            OffsetDateTime
                .ofInstant(DateTimeUtils.toInstant(date), offsetTimeZone)
                .toLocalDateTime().atZone(ZoneId.systemDefault())
                .toInstant()
        )
    }

    fun currentTimeZoneOffset(): String {
        val tz = TimeZone.getDefault()
        // rawOffset leaves out daylight saving, so the result is the standard offset even during
        // summer time.
        val offset = tz.rawOffset

        // For -12600000 ms: 12600000 / 3600000 = 3 hours, and 12600000 / 60000 % 60 = 30 minutes,
        // giving "-03:30".
        return String.format(
            "%s%02d:%02d", if (offset < 0) "-" else "+",
            abs(offset) / 3600000,
            abs(offset) / 60000 % 60
        )
    }

    fun declension(count: Int): String {
        var dayOfInt = count
        // 125 becomes 25 here and 5 below, giving "дней"; 112 becomes 12 and gets "дней"; 21
        // becomes 1 and gets "день".
        if (dayOfInt > 100) {
            dayOfInt %= 100
        }
        if (dayOfInt > 20) {
            dayOfInt %= 10
        }
        return when (dayOfInt) {
            1 -> "день"
            2, 3, 4 -> "дня"
            else -> "дней"
        }
    }

    /**
     * pos is zero-based, and any value other than 0..10, negatives included, maps to December.
     */
    fun getMonthName(pos: Int) = when (pos) {
        0 -> "Январь"
        1 -> "Февраль"
        2 -> "Март"
        3 -> "Апрель"
        4 -> "Май"
        5 -> "Июнь"
        6 -> "Июль"
        7 -> "Август"
        8 -> "Сентябрь"
        9 -> "Октябрь"
        10 -> "Ноябрь"
        else -> "Декабрь"
    }
}
