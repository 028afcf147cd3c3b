/*
 * Shows one group's screen and switches the layout between a member view and a request-to-join
 * view. onViewCreated resolves the group first, then either shows the join button alone or wires
 * the member controls, the admin settings overlay and the edit overlay. The member view writes the
 * group's id into the injected shared state and fills nameState and descriptionState from the
 * group. onPause undoes this: it clears and detaches the featured posts model, cancels its
 * requests and sets the shared group id back to -1.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import actions.RequestToJoinClickListener
import android.net.Uri
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import state.PostEditingState as AppState
import clicks.DoneClickListener
import clicks.InviteClickListener
import clicks.MonthlyPurchaseClickListener
import clicks.OptionsClickListener
import clicks.PostToGroupClickListener
import clicks.YearlyPurchaseClickListener
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.databinding.FragmentGroupBinding
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupAdminSettingViewModel
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listeners.BackClickListener
import listeners.UpgradeClickListener
import media.CancelAnytimeClickListener
import images.ImageManager
import api.StreakApi as Networking
import grouphelpers.FeaturedPostsModel
import startup.Startup
import streaks.GroupStreaksModel

/**
 * The base class gets GroupFragmentBinder and the layout id, and from them supplies binding and
 * viewLifecycleScope.
 */
@AndroidEntryPoint(BaseBindingFragment::class)
class GroupFragment : Hilt_GroupFragment<FragmentGroupBinding>(GroupFragmentBinder, R.layout.fragment_group)  {

    @Inject lateinit var imageManager: ImageManager

    @Inject lateinit var networking: Networking

    @Inject lateinit var state: AppState

    @Inject lateinit var groupPostModel: FeaturedPostsModel

    @Inject lateinit var groupStreaksModel: GroupStreaksModel

    var profileImageUri: Uri? = null

    var bannerImageUri: Uri? = null

    var isEditing = false

    /**
     * This is checked before the navigation argument, so a group already held here is not replaced
     * when the view is created again.
     */
    var group: Group? = null

    private val args: GroupFragmentArgs by navArgs()

    private val adminSettingViewModel: GroupAdminSettingViewModel by viewModels()

    val nameState = MutableStateFlow("")

    val descriptionState = MutableStateFlow("")

    val profileImageState = MutableStateFlow<Uri?>(null)

    val bannerImageState = MutableStateFlow<Uri?>(null)

    /**
     * onPause treats the first entry as the GroupFeedPage and passes the pause on to it.
     */
    val pages = ArrayList<Fragment?>()

    /**
     * Runs the streak refresh again on every resume, not only on the first display.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleScope.launch {
            groupStreaksModel.refresh()
        }
    }

    override fun onViewCreated(view: View) {
        Startup.ensureInitialized()
        viewLifecycleScope.launch { }

        binding.backArrow.setOnClickListener(BackClickListener(this, 2))
        // The order of precedence is this field, then the navigation argument, then
        // GroupHomeFragment.currentGroup. If all three are null, no state or overlay is set up.
        group = group ?: args.group ?: GroupHomeFragment.currentGroup
        group?.let { group ->
            if (!group.isMember) return@let showRequestToJoinState(group)
            showMemberState(group)
            setupAdminSettings(group)
            setupEditCommunityOverlay(group)
        }
        viewLifecycleScope.launch { observeGroup() }

        viewLifecycleScope.apply {
            launchWhenStarted { }
            launchWhenStarted { }
            launchWhenStarted { }
        }
    }

    private fun setupAdminSettings(group: Group) {
        group.let {
            // attach is called before onMemberClick is assigned, so the view model holds the
            // binding and scope before member clicks can reach it.
            adminSettingViewModel.attach(binding, viewLifecycleScope)
            binding.adminSettingsOverlay.memberRecyclerview.setOnClickListener(CancelAnytimeClickListener(binding.adminSettingsOverlay, 3))
            adminSettingViewModel.onMemberClick = OnMemberClickListener(binding.adminSettingsOverlay, this, it)
        }
    }

    private fun setupEditCommunityOverlay(group: Group) {
        binding.editCommunityOverlay.groupDescription.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // A raw input type keeps the description multi-line with sentence capitals, while the
            // keyboard shows the Done action set above.
            setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }

        binding.editCommunityOverlay.cancelButton.setOnClickListener(UpgradeClickListener(binding.editCommunityOverlay, 5))

        binding.editCommunityOverlay.doneButton.setOnClickListener(DoneClickListener(2, binding.editCommunityOverlay, this, group))

        binding.editCommunityOverlay.groupProfilePicture.setOnClickListener(YearlyPurchaseClickListener(this, 5, binding.editCommunityOverlay))

        binding.editCommunityOverlay.groupImageBanner.setOnClickListener(MonthlyPurchaseClickListener(this, 3, binding.editCommunityOverlay))
    }

    private fun showMemberState(group: Group) {
        binding.run {
            memberAdditionsLayout.visibility = View.VISIBLE
            optionsButton.visibility = View.VISIBLE
            requestToJoinGroupButton.visibility = View.GONE
            inviteButton.visibility = View.VISIBLE
            inviteButton.setOnClickListener(InviteClickListener(group, 1, this@GroupFragment))

            viewLifecycleScope.launch {
                observeMembers(this@run)
            }

            // Publishes the open group's id to the injected shared state. onPause resets it to -1.
            state.groupId.value = group.id

            optionsButton.setOnClickListener(OptionsClickListener(this@GroupFragment, 1, group))

            //setting data
            nameState.value = group.name
            descriptionState.value = group.description
            // The banner is loaded only when the group has a cover URL. Otherwise the view keeps
            // whatever it showed before.
            group.coverImageURL?.let {
                imageManager.load(groupImageBanner, it, null) }

            postToGroupButton.setOnClickListener(PostToGroupClickListener(this@GroupFragment, 7, group))
        }
    }

    private fun showRequestToJoinState(group: Group) {
        binding.run {
            memberAdditionsLayout.visibility = View.GONE
            tabLayout.visibility = View.GONE
            optionsButton.visibility = View.GONE
            requestToJoinGroupButton.visibility = View.VISIBLE
            inviteButton.visibility = View.GONE
            plusIcon.visibility = View.GONE

            // The listener gets the whole binding, so it can change this layout after a request is
            // sent.
            requestToJoinGroupButton.setOnClickListener(RequestToJoinClickListener(binding, this@GroupFragment, group, 1))
        }
    }

    /**
     * Posts are cleared and requests cancelled on every pause, so leaving the screen discards the
     * loaded feed. The id of -1 marks that no group is open.
     */
    override fun onPause() {
        super.onPause()
        if (pages.size > 0) {
            (pages[0] as GroupFeedPage).onPause()
        }
        groupPostModel.pageListener = null
        groupPostModel.clearPosts()
        groupPostModel.cancelRequests()
        state.groupId.value = -1
    }

    private suspend fun observeMembers(binding: FragmentGroupBinding) {

    }

    /**
     * This maps the inflated root view to its generated binding, and the base class calls it after
     * inflation.
     */
    private object GroupFragmentBinder : (View) -> FragmentGroupBinding {
        override fun invoke(view: View) = FragmentGroupBinding.bind(view)
    }

    companion object {

        const val defaultFlag = 0
    }
}
