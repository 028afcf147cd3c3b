package state

/** When the user's day ends, as an offset in hours from midnight (-24..24). */
data class EndOfDay(val endOfDayOffset: Int = 0)
