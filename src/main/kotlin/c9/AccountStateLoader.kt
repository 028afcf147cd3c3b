/*
 * A suspend function on a coroutine scope that fills the account settings labels from the user the
 * fragment's state holds.
 */
package c9

import com.obrafen.mercury.mainpages.menu.AccountSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import o8.FragmentAccountSettingsBinding

/** Shows the signed-in user's account as the server holds it. */
class AccountStateLoader(
    private val fragment: AccountSettingsFragment,
    private val binding: FragmentAccountSettingsBinding,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Finishes before me is read, so the labels show the reloaded user.
        fragment.state.loadMe()
        with(fragment.state.me.value) {
            binding.username.text = username
            binding.email.text = login
        }
    }
}
