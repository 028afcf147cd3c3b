/*
 * Accepts a tapped invite through the view model's invite data model.
 */
package listeners

import androidx.lifecycle.LifecycleCoroutineScope
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationInviteViewModel
import databinding.NotificationsBinding
import kotlinx.coroutines.launch
import models.InviteDataModel

class InviteAcceptListener(private val scope: LifecycleCoroutineScope, binding: NotificationsBinding, private val viewModel: NotificationInviteViewModel) :
    (Invite) -> Unit {
    override fun invoke(invite: Invite) {
        // getModel must return an InviteDataModel or the cast throws; the launch is cancelled when
        // the lifecycle ends.
        scope.launch { (viewModel.getModel() as InviteDataModel).accept(invite) }
    }
}
