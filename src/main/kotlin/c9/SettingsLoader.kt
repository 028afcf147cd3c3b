/*
 * A suspend function on a coroutine scope that keeps collecting the repository's ads values into
 * the switch.
 */
package c9

import com.obrafen.mercury.mainpages.menu.AppSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import o8.FragmentAppSettingsBinding

/** Keeps the ads switch showing the stored ads setting. */
class SettingsLoader(
    private val binding: FragmentAppSettingsBinding,
    private val fragment: AppSettingsFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when the ads flow ends or the scope is cancelled.
        fragment.settingsRepository.ads.collect { binding.adsSwitch.isChecked = it }
    }
}
