/*
 * Keeps the ad flag as a boolean and all alarms as a single JSON array string in the shared
 * settings, reading and rewriting the whole list on each change.
 */
package managers

import com.google.gson.Gson
import com.obrafen.mercury.data.database.classes.Alarm
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState

/** The app's own settings kept in the app state's settings: whether ads are shown, and one reminder per streak. */
@Singleton
class SettingsRepository @Inject constructor(private val state: PostEditingState) {
    private val gson = Gson()
    /**
     * Starts from the stored value, or true when none is stored; setAds keeps the two in step.
     */
    val ads = MutableStateFlow(state.settings.getBoolean(ADS, true))

    fun setAds(shown: Boolean) {
        // Written before the flow is updated; apply saves in the background.
        state.settings.edit().putBoolean(ADS, shown).apply()
        ads.value = shown
    }

    /**
     * With no stored string, the list is empty.
     */
    private fun alarms(): List<Alarm> =
        state.settings.getString(ALARMS, null)?.let { gson.fromJson(it, Array<Alarm>::class.java).toList() }.orEmpty()

    private fun store(alarms: List<Alarm>) = state.settings.edit().putString(ALARMS, gson.toJson(alarms)).apply()

    fun findAlarm(id: UUID) = alarms().find { it.streakId == id.toString() }

    /**
     * Drops any alarm for the same streak first, so each streak keeps at most one, and the new one
     * goes last.
     */
    fun saveAlarm(alarm: Alarm) = store(alarms().filter { it.streakId != alarm.streakId } + alarm)

    /**
     * Deleting an id with no alarm rewrites the same list.
     */
    fun deleteAlarm(id: UUID) = store(alarms().filter { it.streakId != id.toString() })

    companion object {
        const val ADS = "ads"
        const val ALARMS = "alarms"
    }
}
