package com.obrafen.mercury.mainpages.feed.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.databinding.FragmentNotificationBinding
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationInviteViewModel
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationReadViewModel
import com.obrafen.mercury.mainpages.feed.viewmodels.NotificationViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import feed.BaseBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import notifications.NotificationDataModel
import state.PostEditingState

/**
 * Notifications screen. The three view models attach to the same binding and view scope, and each
 * reports changes back through the callbacks set below.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class NotificationsFragment : Hilt_NotificationsFragment<FragmentNotificationBinding>
    (FragmentNotificationBinding::bind, R.layout.fragment_notification) {

    val notificationViewModel by viewModels<NotificationViewModel>()
    private val readViewModel by viewModels<NotificationReadViewModel>()
    private val inviteViewModel by viewModels<NotificationInviteViewModel>()

    @Inject lateinit var allUnreadNotificationsDataModel: NotificationDataModel
    @Inject lateinit var state: PostEditingState

    override fun onViewCreated(view: View) {
        viewScope.launchWhenStarted {
            allUnreadNotificationsDataModel.refresh()
        }
        viewScope.launch {
            binding.inviteLabel.isVisible = false
        }
        notificationViewModel.attach(binding, viewScope)
        readViewModel.attach(binding, viewScope)
        inviteViewModel.attach(binding, viewScope)
        // The invite label stays hidden until a reported invite count above zero.
        inviteViewModel.onInvitesChanged = { count ->
            binding.inviteLabel.isVisible = count > 0
        }
        // A change in unread count, or a click in either list, refreshes
        // allUnreadNotificationsDataModel.
        readViewModel.onUnreadCountChanged = {
            allUnreadNotificationsDataModel.refresh()
        }
        readViewModel.onNotificationClick = {
            allUnreadNotificationsDataModel.refresh()
        }
        // A count of zero or less hides newLabel.
        notificationViewModel.onCountChanged = { count ->
            binding.newLabel.isVisible = count > 0
        }
        notificationViewModel.onNotificationClick = {
            allUnreadNotificationsDataModel.refresh()
        }
        with(binding) {
            backArrow.setOnClickListener {
                findNavController().popBackStack()
            }
            viewScope.launchWhenResumed {
                readNotificationRecycler.scrollToPosition(0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        allUnreadNotificationsDataModel.refresh()
    }

}
