/*
 * A no-argument callback that reloads invites through the view model's data model.
 */
package listeners

import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationInviteViewModel
import databinding.NotificationsBinding
import kotlinx.coroutines.launch
import models.InviteDataModel

/** Loads the invites again while the screen lives. */
class InviteRefreshListener(private val scope: LifecycleCoroutineScope, binding: NotificationsBinding, private val viewModel: NotificationInviteViewModel) :
    () -> Unit {
    /**
     * Each call launches a new load; it neither waits for nor cancels earlier ones.
     */
    override fun invoke() {
        // getModel must return an InviteDataModel, or the cast throws.
        scope.launch { (viewModel.getModel() as InviteDataModel).load() }
    }
}
