package managers

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState

/** The app's own settings that screens follow as they change: whether ads are shown. */
@Singleton
class SettingsRepository @Inject constructor(private val state: PostEditingState) {
    val ads = MutableStateFlow(state.settings.getBoolean(ADS, true))

    fun setAds(shown: Boolean) {
        state.settings.edit().putBoolean(ADS, shown).apply()
        ads.value = shown
    }

    companion object {
        const val ADS = "ads"
    }
}
