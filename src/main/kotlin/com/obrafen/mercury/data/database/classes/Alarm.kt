package com.obrafen.mercury.data.database.classes

/** A streak's reminder: at [expectedHours]:[expectedMinutes], [periodicity] an [AlarmPeriodicity.intValue]; [time] is its next ring in epoch millis. */
data class Alarm(
    val streakId: String = "",
    val periodicity: Int = 0,
    val expectedHours: Int = 9,
    val expectedMinutes: Int = 0,
    val time: Long = 0
)
