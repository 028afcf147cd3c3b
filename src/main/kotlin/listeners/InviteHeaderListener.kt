package listeners

import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationInviteViewModel
import databinding.NotificationsBinding

/** Reports the number of invites that the list's header is bound with. */
class InviteHeaderListener(scope: LifecycleCoroutineScope, binding: NotificationsBinding, private val viewModel: NotificationInviteViewModel) :
    (Int) -> Unit {
    override fun invoke(count: Int) = viewModel.onInvitesChanged(count)
}
