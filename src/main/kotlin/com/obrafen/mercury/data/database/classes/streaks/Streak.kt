/*
 * Holds one streak as a list item, with its latest period and its tags. nullStreak returns an
 * instance built only from the field defaults: id 0, userId -1, an empty name and a default
 * StreakPeriod.
 */
package com.obrafen.mercury.data.database.classes.streaks

import adapters.AdapterState
import com.obrafen.mercury.data.database.classes.Tag
import java.util.UUID

/** type: 0 daily, 1 weekly, 2 monthly; timesPer completions make one period. */
data class Streak(
    val id: Int = 0,
    val mobileId: UUID = UUID(0, 0),
    val userId: Int = -1,
    val name: String = "",
    val type: Int = 0,
    val timesPer: Int = 1,
    val lastPeriod: StreakPeriod = StreakPeriod(),
    val tags: List<Tag> = emptyList()
) : AdapterState {
    companion object {
        fun nullStreak() = Streak()
    }
}
