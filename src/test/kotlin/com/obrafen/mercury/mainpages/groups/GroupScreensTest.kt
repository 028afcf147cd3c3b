/*
 * Robolectric tests of the group screens: the home list, the creation form, the streak overlay,
 * the group page, invites, the members-adopted view, and view models bound to inflated layouts
 * without a fragment. All of them run against one in-memory server document, signed in as user 1.
 * Helpers find views in the current fragment, and set text and settle. They measure and lay out a
 * view at 1080×1920 before reading its texts, open a group by tapping its row on the home list,
 * and fake a gallery pick. A pick registers a content URI stream and delivers it as the result of
 * the activity the click started.
 */
package com.obrafen.mercury.mainpages.groups

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import api.InMemoryStreakServer
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import com.obrafen.mercury.databinding.GroupDiscoverBinding
import com.obrafen.mercury.databinding.GroupsBinding
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreateStreakFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomePageFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupInviteFragment
import com.obrafen.mercury.mainpages.groups.viewmodels.CombinedGroupsViewModel
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupDiscoverViewModel
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupFeaturedPostsViewModel
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupMembersViewModel
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupRecommendedStreaksViewModel
import com.obrafen.mercury.mainpages.groups.viewmodels.GroupViewModel
import bindings.MembersBinding
import bindings.RecommendedStreaksBinding
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import layouts.GroupsListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class GroupScreensTest {
    /**
     * Users get ids 1 to 5 in list order: ana 1, bob 2, abnann 3, joanna 4, ann 5.
     */
    private val users = listOf("ana", "bob", "abnann", "joanna", "ann").mapIndexed { i, name -> """{"id":${i + 1},"username":"$name"}""" }
    /**
     * Seven members, m1 to m7, with empty image URLs; they become the recommended streak's
     * adopters, one more than the six avatar slots checked later.
     */
    private val members = (1..7).joinToString { """{"groupId":9,"userId":$it,"username":"m$it","userImageURL":""}""" }
    /**
     * Group 1 has ana and bob while group 2 has only bob, so user 1 is a member of Runners but not
     * Readers. The 25 posts p0 to p24 feed the paging check, and the two subscriptions give ana
     * the followers bob and joanna.
     */
    private val server = """{"users":[${users.joinToString()}],
        "groups":[{"id":1,"name":"Runners","description":"We run"},{"id":2,"name":"Readers","description":"We read"}],
        "members":[{"groupId":1,"userId":1,"username":"ana"},{"groupId":1,"userId":2,"username":"bob"},{"groupId":2,"userId":2,"username":"bob"}],
        "groupStreaks":[{"id":1,"groupId":1,"name":"5k"}],
        "recommendedStreaks":[{"id":7,"name":"Walk","frequency":1,"goal":3,"membersImageUrls":[$members]}],
        "posts":[${(0 until 25).joinToString { """{"id":$it,"groupId":1,"text":"p$it"}""" }}],
        "subscriptions":[{"userId":1,"followerId":2,"username":"bob"},{"userId":1,"followerId":4,"username":"joanna"}]}"""

    private fun screens() = Screens(server, userId = 1)

    private fun Screens.view(id: Int): View = fragment.requireView().findViewById(id)

    private fun Screens.type(id: Int, text: String) {
        (view(id) as TextView).text = text
        idle()
    }

    /**
     * Measuring and laying out at an exact phone-size frame gives detached or overlay views real
     * bounds, so a RecyclerView inside them creates its rows before texts are read.
     */
    private fun Screens.shown(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return texts(view)
    }

    private fun Screens.openGroup(name: String): GroupFragment {
        open(R.id.groupHomePageFragment)
        (view(R.id.groups_list) as RecyclerView).children().first { (it as TextView).text == name }.performClick()
        idle()
        return fragment as GroupFragment
    }

    /**
     * The click must come first so a started activity exists to answer. The URI's stream is
     * registered before the result arrives, so the screen reads exactly the bytes of content.
     */
    private fun Screens.pick(view: View, content: String) {
        view.performClick()
        val uri = Uri.parse("content://gallery/$content")
        shadowOf(activity.contentResolver).registerInputStream(uri, content.byteInputStream())
        // Delivers RESULT_OK with the URI to whoever started the most recent activity for result.
        shadowOf(activity).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri)) }
        idle()
    }

    /**
     * Lists only the currently attached rows, not every adapter item.
     */
    private fun RecyclerView.children() = (0 until childCount).map(::getChildAt)

    @Test
    fun groupHomeListsFiltersAndCreates() {
        val screens = screens()
        screens.open(R.id.groupHomePageFragment)
        // Both groups are listed in server order.
        assertEquals(listOf("Runners", "Readers"), screens.texts(screens.view(R.id.groups_list)))
        (screens.view(R.id.search_bar) as SearchView).setQuery(" READ", false)
        screens.idle()
        assertEquals(listOf("Readers"), screens.texts(screens.view(R.id.groups_list)))
        screens.click(R.id.create_group_button)
        assertEquals(R.id.groupCreationFragment, screens.nav.currentDestination!!.id)
        // After coming back from creation, the home screen's items flow must have exactly one
        // collector, which fails if the earlier view's collection were still running.
        screens.nav.popBackStack()
        screens.idle()
        assertEquals(1, ((screens.fragment as GroupHomePageFragment).groupsDataModel.items as MutableStateFlow).subscriptionCount.value)
    }

    @Test
    fun groupCreationGoesOnOnlyWhenValidAndExitsThroughItsOverlay() {
        val screens = screens()
        val creation = screens.open(R.id.groupCreationFragment) as GroupCreationFragment
        // Walk comes from the recommended streaks, and a "New streak" row is expected after it.
        assertEquals(listOf("Walk", "New streak"), screens.texts(screens.view(R.id.group_streaks_recycler)))
        screens.click(R.id.info_button)
        assertEquals(View.VISIBLE, screens.view(R.id.recommended_streaks_info_overlay).visibility)
        screens.click(R.id.dismiss_overlay)
        assertEquals(View.GONE, screens.view(R.id.recommended_streaks_info_overlay).visibility)

        // Each invalid triple blanks one field or uses a privacy word the form rejects; the loop
        // ends with the one valid set.
        val invalid = listOf(Triple("", "We walk", "Public"), Triple("Club", "", "Public"), Triple("Club", "We walk", "Privacy"))
        for ((name, description, privacy) in invalid + Triple("Club", "We walk", "Private")) {
            screens.type(R.id.group_name, name)
            screens.type(R.id.group_description, description)
            screens.type(R.id.privacy_box, privacy)
            // The form is valid exactly when all three values match the final triple, "Club", "We
            // walk" and "Private".
            assertEquals(name + description + privacy == "ClubWe walkPrivate", creation.isFormValid())
            // Next is clicked only while the form is invalid, and the screen must stay put; the
            // valid case is not submitted here.
            if (!creation.isFormValid()) screens.click(R.id.next_button)
            assertEquals(R.id.groupCreationFragment, screens.nav.currentDestination!!.id)
        }

        val exit = creation.binding.exitGroupCreationOverlay
        screens.click(R.id.cancel_button)
        // The exit overlay's texts; Continue hides it without leaving the form.
        assertEquals(listOf("If you exit, your group won't be saved.", "Continue Creating Group", "Exit"), screens.texts(exit.root))
        exit.continueButton.performClick()
        assertEquals(View.GONE, exit.root.visibility)
        // A selected streak is planted so the test can check that exiting clears it.
        creation.viewModel.model.selectedStreaks.value = listOf(NewGroupStreak("Swim"))
        screens.click(R.id.cancel_button)
        exit.exitButton.performClick()
        screens.idle()
        assertEquals(R.id.groupHomePageFragment, screens.nav.currentDestination!!.id)
        // Exit goes to the home page and empties selectedStreaks on the view model, so a later
        // creation starts empty.
        assertEquals(emptyList<Any>(), creation.viewModel.model.selectedStreaks.value)
    }

    @Test
    fun nextCreatesTheGroupWithItsStreaksAndOpensIt() {
        val screens = screens()
        screens.open(R.id.groupHomePageFragment)
        screens.click(R.id.create_group_button)
        val streaks = screens.view(R.id.group_streaks_recycler) as RecyclerView
        // A long press selects the first row, Walk, and shows it as activated.
        streaks.getChildAt(0).performLongClick()
        screens.idle()
        assertTrue(streaks.getChildAt(0).isActivated)
        screens.pick(screens.view(R.id.group_image), "picture")
        screens.type(R.id.group_name, "Club")
        screens.type(R.id.group_description, "We walk")
        // One click on the empty privacy box yields "Public", which makes the form valid.
        screens.click(R.id.privacy_box)
        assertEquals("Public", (screens.view(R.id.privacy_box) as TextView).text.toString())
        screens.click(R.id.next_button)
        val group = screens.fragment as GroupFragment
        assertEquals(listOf("Club", "We walk"), listOf(group.binding.groupName.text, group.binding.groupDetails.text).map { it.toString() })
        // Groups 1 and 2 already exist, so the created group gets id 3.
        assertEquals(3, group.state.groupId.value)
        val server = group.networking as InMemoryStreakServer
        // The picked image is written to a file whose path becomes the profile picture URL, and
        // reading it back gives "picture".
        assertEquals("picture", File(server.data.groups.last().profilePictureURL!!).readText())
        // Only the long-pressed Walk streak is created for group 3.
        assertEquals(listOf("Walk"), server.data.groupStreaks.filter { it.groupId == 3 }.map { it.name })

        screens.click(R.id.back_arrow)
        assertEquals(R.id.groupHomePageFragment, screens.nav.currentDestination!!.id)
        screens.click(R.id.create_group_button)
        // Opening creation again after a successful create starts with no selected streaks.
        assertEquals(emptyList<Any>(), (screens.fragment as GroupCreationFragment).viewModel.model.selectedStreaks.value)
    }

    @Test
    fun groupStreakOverlayIsPrefilledAndKeepsItsLabelsAndSaveButton() {
        val screens = screens()
        val creation = screens.open(R.id.groupCreationFragment) as GroupCreationFragment
        // Worked mapping from the expectations: Walk (frequency 1, goal 3) shows "3" under weekly,
        // and Swim (frequency 2, goal 4) shows "4" under monthly.
        creation.viewModel.model.newStreaks.value = listOf(NewGroupStreak("Swim", 2, 4))
        for ((row, expected) in listOf(0 to Triple("Walk", "3", R.id.weekly_label), 1 to Triple("Swim", "4", R.id.monthly_label))) {
            (screens.view(R.id.group_streaks_recycler) as RecyclerView).getChildAt(row).performClick()
            screens.idle()
            val overlay = (screens.fragment as GroupCreateStreakFragment).binding
            assertEquals(expected.first, overlay.streakName.text.toString())
            assertEquals(expected.second, overlay.timesPerDay.text.toString())
            // Exactly one period label is selected, and it matches the streak's frequency.
            assertEquals(listOf(expected.third), listOf(R.id.daily_label, R.id.weekly_label, R.id.monthly_label).filter { screens.view(it).isSelected })
            screens.click(R.id.daily_label)
            // Picking daily deselects the other two labels.
            assertTrue(overlay.dailyLabel.isSelected && !overlay.weeklyLabel.isSelected && !overlay.monthlyLabel.isSelected)
            val white = screens.activity.getColor(R.color.background)
            // The save text uses the background color while both name and count are filled, and
            // low_importance when either one is empty.
            assertEquals(white, overlay.saveButton.currentTextColor)
            overlay.timesPerDay.setText("")
            assertEquals(screens.activity.getColor(R.color.low_importance), overlay.saveButton.currentTextColor)
            overlay.timesPerDay.setText("2")
            overlay.streakName.setText("")
            assertEquals(screens.activity.getColor(R.color.low_importance), overlay.saveButton.currentTextColor)
            overlay.streakName.setText("Jog")
            assertEquals(white, overlay.saveButton.currentTextColor)
            // The first streak is saved and the second cancelled; either way the overlay closes
            // back to the creation form.
            screens.click(if (row == 0) R.id.save_button else R.id.cancel_button)
            assertEquals(R.id.groupCreationFragment, screens.nav.currentDestination!!.id)
        }
    }

    @Test
    fun memberSeesTheGroupItsMembersAndInvites() {
        val screens = screens()
        val group = screens.openGroup("Runners")
        assertEquals(listOf("Runners", "We run"), listOf(group.binding.groupName.text, group.binding.groupDetails.text).map { it.toString() })
        // Members see the additions layout and not the join button.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.member_additions_layout, R.id.request_to_join_group_button).map { screens.view(it).visibility })
        assertEquals(listOf("5k"), group.groupStreaksModel.items.value.map { it.name })

        screens.click(R.id.options_button)
        // Menu item 2 opens the admin settings overlay and item 1 opens the community edit
        // overlay.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        screens.idle()
        val admin = group.binding.adminSettingsOverlay
        // The members title followed by group 1's two members.
        assertEquals(listOf("Members", "ana", "bob"), screens.shown(admin.root))

        screens.click(R.id.options_button)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(1, 0)
        val edit = group.binding.editCommunityOverlay
        screens.pick(edit.groupImageBanner, "banner")
        screens.pick(edit.groupProfilePicture, "picture")
        edit.doneButton.performClick()
        screens.idle()
        val saved = (group.networking as InMemoryStreakServer).data.groups.first()
        // Banner and profile picture are each saved to their own file, and the contents must match
        // what was picked for each, so the two pickers can't swap targets.
        assertEquals(listOf("banner", "picture"), listOf(saved.coverImageURL, saved.profilePictureURL).map { File(it!!).readText() })
        assertTrue(group.binding.groupImageBanner.drawable != null)

        screens.click(R.id.invite_button)
        val invite = screens.fragment as GroupInviteFragment
        // Invites open on ana's followers, bob and joanna, and Done returns to the group.
        assertEquals(listOf("bob", "joanna"), screens.texts(invite.binding.followersRecyclerView))
        screens.click(R.id.done_button)
        assertTrue(screens.fragment is GroupFragment)

        screens.click(R.id.back_arrow)
        assertEquals(R.id.groupHomePageFragment, screens.nav.currentDestination!!.id)
        // Leaving the group page resets the shared groupId to -1.
        assertEquals(-1, group.state.groupId.value)
    }

    @Test
    fun nonMemberCanOnlyRequestToJoin() {
        val screens = screens()
        screens.openGroup("Readers")
        // Non-members see neither the additions nor the options button, only the join button;
        // clicking it relabels the button "Requested".
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.member_additions_layout, R.id.options_button, R.id.request_to_join_group_button).map { screens.view(it).visibility })
        screens.click(R.id.request_to_join_group_button)
        assertEquals("Requested", (screens.view(R.id.request_to_join_group_button) as TextView).text)
    }

    @Test
    fun inviteTabsSearchIntoTheSelectedListRankingStreakersByFuzzyMatchAndExactName() {
        val screens = screens()
        screens.openGroup("Runners")
        screens.click(R.id.invite_button)
        val binding = (screens.fragment as GroupInviteFragment).binding
        binding.streakersLabel.performClick()
        screens.idle()
        // The streakers tab shows the all-streakers list and moves the indicator under its label.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(binding.followersRecyclerView, binding.allStreakersRecycler).map { it.visibility })
        assertEquals(R.id.streakers_label, (binding.selected.layoutParams as ConstraintLayout.LayoutParams).startToStart)
        // With submit true the result is read after just idling, with no debounce wait.
        binding.searchBar.setQuery("ann", true)
        screens.idle()
        // For "ann" the expected order is ann, joanna, abnann; ana and bob are left out.
        assertEquals(listOf("ann", "joanna", "abnann"), screens.texts(binding.allStreakersRecycler))
        binding.followerLabel.performClick()
        // Uppercase "JO" on the followers tab keeps only joanna.
        binding.searchBar.setQuery("JO", true)
        screens.idle()
        assertEquals(listOf("joanna"), screens.texts(binding.followersRecyclerView))
        assertEquals(R.id.follower_label, (binding.selected.layoutParams as ConstraintLayout.LayoutParams).startToStart)
        screens.click(R.id.back_arrow)
        assertTrue(screens.fragment is GroupFragment)

        // Reopening invite starts again on followers with an unfiltered list; the streakers tab
        // then lists all five users in server order.
        screens.click(R.id.invite_button)
        val reopened = (screens.fragment as GroupInviteFragment).binding
        assertEquals(listOf("bob", "joanna"), screens.texts(reopened.followersRecyclerView))
        reopened.streakersLabel.performClick()
        screens.idle()
        assertEquals(listOf("ana", "bob", "abnann", "joanna", "ann"), screens.texts(reopened.allStreakersRecycler))
        // The selected label's text uses the background color, and the unselected label takes the
        // indicator's color; the indicator's bottom lines up with the selected label's bottom.
        val pill = (reopened.selected.background as ColorDrawable).color
        assertEquals(listOf(screens.activity.getColor(R.color.background), pill), listOf(reopened.streakersLabel, reopened.followerLabel).map { it.currentTextColor })
        assertEquals(reopened.streakersLabel.bottom, reopened.selected.bottom)
    }

    @Test
    fun membersAdoptedShowsTheSelectedStreakCardAndItsMembers() {
        val screens = screens()
        // The members-adopted screen reads the streak id from shared state, so it is set before
        // opening.
        screens.activity.state.selectedStreakId.value = 7
        screens.open(R.id.membersAdoptedFragment)
        // Frequency 1 with goal 3 reads "3x per week", and the count comes from the seven members.
        assertEquals(listOf("Walk", "3x per week", "7 Community Members Adopted This Streak"),
            listOf(R.id.streak_name, R.id.frequency_text, R.id.members_adopted_text).map { (screens.view(it) as TextView).text.toString() })
        val avatars = listOf(R.id.profile_one, R.id.profile_two, R.id.profile_three, R.id.profile_four, R.id.profile_five, R.id.profile_six)
        // With seven members, all six avatar slots are visible while the list still names all
        // seven.
        assertTrue(avatars.all { screens.view(it).visibility == View.VISIBLE })
        assertEquals((1..7).map { "m$it" }, screens.texts(screens.view(R.id.members_recycler)))
        screens.click(R.id.back_button)
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
    }

    @Test
    fun viewModelsWithoutAScreenShowTheirModelsLists() {
        val screens = screens()
        val activity = screens.activity
        // groupId 1 is set first so the group-scoped view models load Runners and its members.
        activity.state.groupId.value = 1
        val vms = ViewModelProvider(activity)
        fun inflate(layout: Int) = LayoutInflater.from(activity).inflate(layout, null)
        val groups = GroupsBinding.bind(inflate(R.layout.groups)).also { vms[CombinedGroupsViewModel::class.java].attach(it, activity.lifecycleScope) }
        val discover = GroupDiscoverBinding.bind(inflate(R.layout.group_discover)).also { vms[GroupDiscoverViewModel::class.java].attach(it, activity.lifecycleScope) }
        // These view models are bound to inflated layouts with no fragment, and some need an
        // explicit listSource.refresh to load.
        val list = GroupsListBinding.bind(inflate(R.layout.groups_list)).also { vms[GroupViewModel::class.java].run { initialize(it, activity); listSource.refresh() } }
        val members = MembersBinding.bind(inflate(R.layout.members)).also { vms[GroupMembersViewModel::class.java].run { bind(it, activity); listSource.refresh() } }
        val streaks = RecommendedStreaksBinding.bind(inflate(R.layout.recommended_streaks)).also { vms[GroupRecommendedStreaksViewModel::class.java].bind(it, activity) }
        screens.idle()
        // Each detached root is laid out by shown so its lists fill before reading.
        for (root in listOf(groups.root, discover.root, list.root)) assertEquals(listOf("Runners", "Readers"), screens.shown(root))
        assertEquals(listOf("ana", "bob"), screens.shown(members.root))
        // The recommended streak row combines the name and goal as "Walk 3x".
        assertEquals(listOf("Walk 3x"), screens.shown(streaks.root))

        val feed = screens.open(R.id.groupFeedPage)
        val recycler = feed.requireView() as RecyclerView
        // The first page holds 20 of the 25 posts.
        assertEquals(listOf(20, "p0"), listOf(recycler.adapter!!.itemCount, screens.texts(recycler).first()))
        // Shrinks the list so only a few rows fit, which makes the scroll position matter.
        recycler.layoutParams.height = 200
        // Trace: at position 12 the listener loads the remaining 5 posts (25). Back at 0 the count
        // is 20 again, and at 12 it is 25 once more.
        for ((position, count) in listOf(12 to 25, 0 to 20, 12 to 25)) {
            recycler.scrollToPosition(position)
            screens.idle()
            // The listener is called directly with the dragging state instead of a real drag.
            ViewModelProvider(feed)[GroupFeaturedPostsViewModel::class.java].scrollListener.onScrollStateChanged(recycler, RecyclerView.SCROLL_STATE_DRAGGING)
            screens.idle()
            assertEquals(count, recycler.adapter!!.itemCount)
        }
    }
}
