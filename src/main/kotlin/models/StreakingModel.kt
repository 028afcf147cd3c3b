/*
 * Splits the shared streak list into three lists by type, and each list follows StreakDataModel's
 * streaks as they change.
 */
package models

import adapters.AdapterState
import base.DataSource
import datamodel.StreakDataModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The signed-in user's streaks split by period: type 0 daily, 1 weekly, 2 monthly. */
@Singleton
class StreakingModel @Inject constructor(private val streakDataModel: StreakDataModel) : DataSource {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Collection starts eagerly on the main dispatcher, so each list begins empty and is filtered
     * again on every emission; a streak whose type is not 0, 1 or 2 shows in none of them.
     */
    private fun ofType(type: Int): StateFlow<List<AdapterState>> =
        streakDataModel.streaks.map { streaks -> streaks.filter { it.type == type } }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    val dailyStreaks = ofType(0)
    val weeklyStreaks = ofType(1)
    val monthlyStreaks = ofType(2)
}
