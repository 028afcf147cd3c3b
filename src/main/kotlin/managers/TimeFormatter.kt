package managers

import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/** Shows a time of day the way the app's screens do, e.g. 9:00 PM. */
@Singleton
class TimeFormatter @Inject constructor() {
    private val pattern = DateTimeFormatter.ofPattern("h:mm a")

    fun format(hour: Int, minute: Int): String = LocalTime.of(hour, minute).format(pattern)
}
