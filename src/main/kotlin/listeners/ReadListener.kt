package listeners

import com.obrafen.mercury.data.database.classes.Notification
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationReadViewModel

/** A tap on a read notification is reported as a click. */
class ReadListener(private val viewModel: NotificationReadViewModel) : (Notification) -> Unit {
    override fun invoke(notification: Notification) = viewModel.onNotificationClick(notification)
}
