/*
 * Reminder periodicities with the integer codes stored in Alarm.periodicity; the collaborative
 * variants use codes 5 to 9.
 */
package com.obrafen.mercury.data.database.classes

enum class AlarmPeriodicity(val intValue: Int) {
    DAILY(0), WEEKLY(1), MONTHLY_FIRST(2), MONTHLY_MIDDLE(3), MONTHLY_LAST(4),
    COLLAB_DAILY(5), COLLAB_WEEKLY(6), COLLAB_MONTHLY_FIRST(7), COLLAB_MONTHLY_MIDDLE(8), COLLAB_MONTHLY_LAST(9)
}
