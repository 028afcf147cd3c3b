/*
 * Runs in the view model's scope, so the reload outlives the screen until the view model is
 * cleared.
 */
package listeners

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationViewModel
import kotlinx.coroutines.launch
import models.NewNotificationsModel

/** Loads the new notifications again and reports how many there are. */
class NotificationRefreshListener(private val viewModel: NotificationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // getModel must return a NewNotificationsModel, or the cast throws.
            val model = viewModel.getModel() as NewNotificationsModel
            model.load()
            // Counted after load returns, so the number reflects the freshly loaded list.
            viewModel.onCountChanged(model.notifications.value.size)
        }
    }
}
