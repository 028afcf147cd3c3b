package com.obrafen.mercury.mainpages.feed.viewmodels

import adapter.AdapterState
import adapter.BaseAdapter
import adapters.InviteRepository
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import databinding.NotificationsBinding
import listeners.InviteAcceptListener
import listeners.InviteDeclineListener
import listeners.InviteHeaderListener
import listeners.InviteRefreshListener
import models.InviteDataModel
import models.StreakDataModel
import network.NetworkMonitor
import stacks.StackDataModel
import state.PostEditingState

/* Stores inviting notifications for fragment recycler view */
class NotificationInviteViewModel(
    private val model: InviteDataModel,
    private val repository: InviteRepository,
    private val networking: NetworkMonitor,
    private val streakDataModel: StreakDataModel,
    private val stackDataModel: StackDataModel,
    private val state: PostEditingState,
) : BaseRecyclerViewModel<AdapterState, NotificationsBinding>() {

    /**
     * Default no-op until the host assigns a handler.
     */
    var onDismiss: () -> Unit = {}

    override fun dataSource(): DataSource = model
    override fun adapter(): BaseAdapter = repository
    override fun recyclerView(binding: NotificationsBinding): RecyclerView {
        return binding.inviteNotificationRecycler
    }

    /**
     * Each assignment replaces the repository's previous listener, so a repeated set-up rebinds
     * all four to the new binding and scope.
     */
    override fun setUp(binding: NotificationsBinding, scope: LifecycleCoroutineScopeImpl) {
        repository.onBindHeader = InviteHeaderListener(scope, binding, this)
        // The decline listener is built without the lifecycle scope, unlike the other three.
        repository.onDecline = InviteDeclineListener(this, binding)
        repository.onRefresh = InviteRefreshListener(scope, binding, this)
        repository.onAccept = InviteAcceptListener(scope, binding, this)
    }

}
