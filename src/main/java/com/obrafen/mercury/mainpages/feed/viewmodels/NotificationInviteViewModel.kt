/*
 * Connects invite notifications to a recycler view, with model.invites giving both the current
 * list and the flow of later changes and the repository acting as adapter. bind installs four
 * repository callbacks for header, decline, refresh and accept; three are given the lifecycle
 * scope, the binding and this view model, while the decline one gets no scope. onDismiss and
 * onInvitesChanged do nothing until a caller sets them.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import adapters.AdapterState
import adapters.BaseAdapter
import adapters.InviteRepository
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerViewModel
import base.DataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import databinding.NotificationsBinding
import datamodel.StreakDataModel
import javax.inject.Inject
import listeners.InviteAcceptListener
import listeners.InviteDeclineListener
import listeners.InviteHeaderListener
import listeners.InviteRefreshListener
import models.InviteDataModel
import network.NetworkMonitor
import stacks.StackDataModel
import state.PostEditingState

/* Stores inviting notifications for fragment recycler view */
@HiltViewModel
class NotificationInviteViewModel @Inject constructor(
    private val model: InviteDataModel,
    private val repository: InviteRepository,
    private val networking: NetworkMonitor,
    private val streakDataModel: StreakDataModel,
    private val stackDataModel: StackDataModel,
    private val state: PostEditingState,
) : BaseRecyclerViewModel<AdapterState, NotificationsBinding>() {

    var onDismiss: () -> Unit = {}
    var onInvitesChanged: (Int) -> Unit = {}

    override fun getModel(): DataSource = model
    /**
     * The invites' value is read once at call time and paired with the same flow, which carries
     * every later list.
     */
    override fun resolveFeed() = model.invites.value to model.invites
    override fun getAdapter(): BaseAdapter = repository
    override fun getRecyclerView(binding: NotificationsBinding): RecyclerView {
        return binding.inviteNotificationRecycler
    }

    /**
     * Every call overwrites all four callbacks, so repository events reach the listeners made for
     * the latest binding.
     */
    override fun bind(binding: NotificationsBinding, scope: LifecycleCoroutineScope) {
        repository.onBindHeader = InviteHeaderListener(scope, binding, this)
        repository.onDecline = InviteDeclineListener(this, binding)
        repository.onRefresh = InviteRefreshListener(scope, binding, this)
        repository.onAccept = InviteAcceptListener(scope, binding, this)
    }

}
