package listeners

import androidx.lifecycle.viewModelScope
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationReadViewModel
import kotlinx.coroutines.launch
import models.ReadNotificationsModel

/** Loads the read notifications again and reports how many are unread. */
class ReadRefreshListener(private val viewModel: NotificationReadViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.onUnreadCountChanged((viewModel.getModel() as ReadNotificationsModel).load())
        }
    }
}
