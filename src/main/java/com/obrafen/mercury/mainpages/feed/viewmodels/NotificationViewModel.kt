/*
 * Feeds new notifications to a recycler view, with the model as data source and the repository as
 * adapter. resolveFeed spells out its return type as a list of Notification paired with a Flow of
 * such lists, both taken from model.notifications. bind attaches a NotificationItemListener for
 * marking items read and a NotificationRefreshListener for refreshes, each built on this view
 * model. onNotificationClick and onCountChanged ignore their argument until a caller replaces
 * them.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import adapters.NotificationRepository
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.Notification
import dagger.hilt.android.lifecycle.HiltViewModel
import databinding.NotificationsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import listeners.NotificationItemListener
import listeners.NotificationRefreshListener
import models.NewNotificationsModel

/* Stores new notifications for fragment recycler view */
@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val model: NewNotificationsModel,
    private val repository: NotificationRepository,
) : BaseRecyclerViewModel<AdapterState, NotificationsBinding>() {

    var onNotificationClick: (Notification) -> Unit = { _ -> }
    var onCountChanged: (Int) -> Unit = { _ -> }

    /* Current notifications together with the flow they come from */
    override fun resolveFeed(): Pair<List<Notification>, Flow<List<Notification>>> {
        // The value is read once when this runs, so any list emitted afterwards arrives only
        // through the flow half of the pair.
        return Pair(model.notifications.value, model.notifications)
    }

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = repository
    override fun getRecyclerView(binding: NotificationsBinding): RecyclerView {
        return binding.newNotificationRecycler
    }

    /**
     * Each call overwrites both repository callbacks, so only the listeners from the latest bind
     * receive events.
     */
    override fun bind(binding: NotificationsBinding, scope: LifecycleCoroutineScope) {
        repository.onMarkRead = NotificationItemListener(this)
        repository.onRefresh = NotificationRefreshListener(this)
    }

    private object NoOpIntPairCallback : (Int, Int) -> Unit {
        override fun invoke(p1: Int, p2: Int) {}
    }

}
