/*
 * A singleton that exposes the shared streak data model's streaks and lets callers start their
 * fetch.
 */
package k9

import adapters.AdapterState
import base.DataSource
import datamodel.StreakDataModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class AllStreakModel @Inject constructor(private val streakDataModel: StreakDataModel) : DataSource {
    /**
     * The same flow object as the data model's, so both see the same values.
     */
    val streaks: StateFlow<List<AdapterState>?> = streakDataModel.streaks

    /**
     * Suspends until the data model's fetch returns.
     */
    suspend fun load() = streakDataModel.fetchStreaks()
}
