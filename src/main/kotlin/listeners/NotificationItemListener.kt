package listeners

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationViewModel
import kotlinx.coroutines.launch
import models.NewNotificationsModel

/** A tap on a new notification marks it read, then reports how many new ones are left, and the click. */
class NotificationItemListener(private val viewModel: NotificationViewModel) : (Notification) -> Unit {
    override fun invoke(notification: Notification) {
        viewModel.viewModelScope.launch {
            val model = viewModel.getModel() as NewNotificationsModel
            model.markRead(notification)
            viewModel.onCountChanged(model.notifications.value.size)
            viewModel.onNotificationClick(notification)
        }
    }
}
