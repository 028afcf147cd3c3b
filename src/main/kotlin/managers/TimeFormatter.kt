package managers

import javax.inject.Inject

/** Shows a time of day as hours and two-digit minutes, e.g. 9:00 or 19:30. */
class TimeFormatter @Inject constructor() {
    fun format(hours: Int, minutes: Int): CharSequence = "%d:%02d".format(hours, minutes)
}
