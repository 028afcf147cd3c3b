package com.obrafen.mercury.mainpages.groups.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.obrafen.mercury.data.database.classes.SubscriptionToMe
import recyclerbase.BaseRecyclerViewModel
import ui.BindingHolder
import invitesources.FollowersModel
import layouts.InviteMembersBinding
import inviteadapters.FollowersAdapter
import java.util.ArrayList
import state.PostEditingState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for inviting followers to a group.
 *
 * @property adapter The followers adapter.
 * @property model The data source of the followers.
 * @property state The shared editing state holding the search text.
 *
 * @constructor Creates a new instance of this view model.
 * @param adapter The followers adapter.
 * @param model The data source of the followers.
 * @param state The shared editing state holding the search text.
 */
@HiltViewModel
class InviteFollowersViewModel @Inject constructor(

    override val adapter: FollowersAdapter,
    override val model: FollowersModel,
    private val state: PostEditingState
): BaseRecyclerViewModel<SubscriptionToMe, BindingHolder>() {

    /**
     * Starts with every loaded follower; a toggle drops the item if present and adds it back
     * otherwise.
     */
    private val items = ArrayList<SubscriptionToMe>()
    val searchQuery = MutableStateFlow(state.searchText.value)
    override fun resolveAdapter() = adapter
    override fun resolveModel() = model
    override fun resolveRecyclerView(binding: BindingHolder): RecyclerView = when(binding) {
        is InviteMembersBinding -> binding.followersRecyclerView
        else -> throw Error("Attempting to bind stack on unsupported view binding")
    }

    override fun setUp(
        binding: BindingHolder,
        scope: LifecycleCoroutineScope
    ) = run {
        // Clears the shared search text on each setUp, while searchQuery keeps the text read at
        // construction.
        state.searchText.value = ""
        // Appends each loaded batch without removing duplicates.
        adapter.onItemsLoaded = { items.addAll(it) }

        // remove drops only the first equal element and returns false when there is none, in which
        // case the item is added.
        adapter.onItemToggled = { if (!items.remove(it)) items.add(it) }
    }
}
