package com.obrafen.mercury.mainpages.feed.viewmodels

import adapter.AdapterState
import adapter.BaseAdapter
import adapters.NotificationRepository
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.Notification
import databinding.NotificationsBinding
import listeners.ReadListener
import listeners.ReadRefreshListener
import models.ReadNotificationsModel

/* Stores already read notifications for fragment recycler view */
class NotificationReadViewModel(
    private val model: ReadNotificationsModel,
    private val repository: NotificationRepository,
) : BaseRecyclerViewModel<AdapterState, NotificationsBinding>() {

    /**
     * Both handlers default to no-ops until the host assigns them.
     */
    var onNotificationClick: (Notification) -> Unit = {}
    var onUnreadCountChanged: (Int) -> Unit = {}

    override fun dataSource(): DataSource = model
    override fun adapter(): BaseAdapter = repository
    override fun recyclerView(binding: NotificationsBinding): RecyclerView {
        return binding.readNotificationRecycler
    }

    override fun setUp(binding: NotificationsBinding, scope: LifecycleCoroutineScopeImpl) {
        // Each set-up replaces the previous listeners, so only the latest binding is notified.
        repository.onMarkRead = ReadListener(this)
        repository.onRefresh = ReadRefreshListener(this)
    }

    /**
     * A single shared instance that ignores both values it is given.
     */
    private object NoOpIntPairCallback : (Int, Int) -> Unit {
        override fun invoke(p1: Int, p2: Int) {}
    }

}
