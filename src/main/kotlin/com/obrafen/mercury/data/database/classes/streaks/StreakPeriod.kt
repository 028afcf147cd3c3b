package com.obrafen.mercury.data.database.classes.streaks

/** The current period of a streak: completions in it, completions in all periods, and whether it is done. */
data class StreakPeriod(val total: Int = 0, val cumulativeTotal: Int = 0, val complete: Boolean = false)
