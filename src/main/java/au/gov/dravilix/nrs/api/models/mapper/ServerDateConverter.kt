package au.gov.dravilix.nrs.api.models.mapper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ServerDateConverter {
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    private val timeZone: TimeZone = TimeZone.getTimeZone("UTC")

    fun getCurrentDate(): Date = Calendar.getInstance().time

    fun getDateFromString(input: String): Date = dateFormat.parse(input)

    /**
     * Always formats in UTC. For example, 0 gives "1970-01-01T00:00:00.000".
     */
    fun getIsoFormatFromDate(time: Long): String {
        val date = Date(time)
        dateFormat.timeZone = timeZone
        return dateFormat.format(date)
    }
}
