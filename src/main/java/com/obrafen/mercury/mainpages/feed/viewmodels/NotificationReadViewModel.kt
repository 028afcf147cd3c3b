/*
 * Feeds already read notifications to a recycler view, using model.notifications for both the
 * current list and its update flow, with the repository as adapter. bind points the repository's
 * onMarkRead and onRefresh at a ReadListener and a ReadRefreshListener, each built on this view
 * model. onNotificationClick and onUnreadCountChanged do nothing until a caller sets them.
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
import listeners.ReadListener
import listeners.ReadRefreshListener
import models.ReadNotificationsModel

/* Stores already read notifications for fragment recycler view */
@HiltViewModel
class NotificationReadViewModel @Inject constructor(
    private val model: ReadNotificationsModel,
    private val repository: NotificationRepository,
) : BaseRecyclerViewModel<AdapterState, NotificationsBinding>() {

    var onNotificationClick: (Notification) -> Unit = {}
    var onUnreadCountChanged: (Int) -> Unit = {}

    override fun getModel(): DataSource = model
    override fun resolveFeed() = model.notifications.value to model.notifications
    override fun getAdapter(): BaseAdapter = repository
    override fun getRecyclerView(binding: NotificationsBinding): RecyclerView {
        return binding.readNotificationRecycler
    }

    /**
     * The repository has the same NotificationRepository type as the one for new notifications,
     * and each bind replaces whatever onMarkRead and onRefresh held before.
     */
    override fun bind(binding: NotificationsBinding, scope: LifecycleCoroutineScope) {
        repository.onMarkRead = ReadListener(this)
        repository.onRefresh = ReadRefreshListener(this)
    }

    private object NoOpIntPairCallback : (Int, Int) -> Unit {
        override fun invoke(p1: Int, p2: Int) {}
    }

}
