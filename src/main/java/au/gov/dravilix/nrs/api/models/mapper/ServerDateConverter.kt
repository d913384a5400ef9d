package au.gov.dravilix.nrs.api.models.mapper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The server's times are UTC, both ways. The format is not thread-safe, so each use holds its lock.
 */
object ServerDateConverter {
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    private val timeZone: TimeZone = TimeZone.getTimeZone("UTC")

    init {
        dateFormat.timeZone = timeZone
    }

    fun getCurrentDate(): Date = Calendar.getInstance().time

    @Synchronized
    fun getDateFromString(input: String): Date = dateFormat.parse(input)

    /**
     * Always formats in UTC. For example, 0 gives "1970-01-01T00:00:00.000".
     */
    @Synchronized
    fun getIsoFormatFromDate(time: Long): String {
        val date = Date(time)
        return dateFormat.format(date)
    }
}
