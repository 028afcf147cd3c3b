/*
 * Declines a tapped invite through the view model's invite data model.
 */
package listeners

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.data.database.classes.Invite
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationInviteViewModel
import databinding.NotificationsBinding
import kotlinx.coroutines.launch
import models.InviteDataModel

class InviteDeclineListener(private val viewModel: NotificationInviteViewModel, binding: NotificationsBinding) : (Invite) -> Unit {
    override fun invoke(invite: Invite) {
        // Runs in the view model's scope, so the decline goes on after the screen closes, until
        // the view model is cleared.
        viewModel.viewModelScope.launch { (viewModel.getModel() as InviteDataModel).decline(invite) }
    }
}
