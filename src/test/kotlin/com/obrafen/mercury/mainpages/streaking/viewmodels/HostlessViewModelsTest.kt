/*
 * Sets up view models by hand, with no fragment hosting them. Each comes from a ViewModelProvider
 * on the activity and gets a binding over a layout inflated into the activity's content view, plus
 * the activity's lifecycleScope. Screens holds five users, streak 1 of user 1, streak 2 of user 5,
 * one collaborative member on each streak and one stack of user 1.
 */
package com.obrafen.mercury.mainpages.streaking.viewmodels

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bindings.InviteCollabUserBinding
import bindings.ReworkGroupConnectionBinding
import bindings.StackListBinding
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import o8.CollaborativeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostlessViewModelsTest {
    private val screens = Screens("""{"users":[{"id":1,"username":"ana"},{"id":2,"username":"anxann"},{"id":3,"username":"annex"},
        {"id":4,"username":"ann"},{"id":5,"username":"bob"}],
        "streaks":[{"id":1,"userId":1},{"id":2,"userId":5}],
        "collaborativeMembers":[{"streakId":1,"userId":3,"username":"annex"},{"streakId":2,"userId":4,"username":"ann"}],
        "stacks":[{"id":1,"userId":1,"name":"Gym"}]}""", 1)

    /**
     * The provider is scoped to the activity, so two calls for the same type within a test return
     * one instance.
     */
    private fun <T : androidx.lifecycle.ViewModel> model(type: Class<T>) = ViewModelProvider(screens.activity)[type]

    /** Inflates [layout] over the screen. */
    private fun show(layout: Int): View = screens.activity.layoutInflater.inflate(layout, null)
        .also { screens.activity.findViewById<ViewGroup>(android.R.id.content).addView(it) }

    private val scope get() = screens.activity.lifecycleScope

    @Test
    fun collaborativeMembersShowsTheMembersOfMyStreaks() {
        val binding = CollaborativeBinding(show(R.layout.collaborative))
        model(CollaborativeMembersViewModel::class.java).setup(binding, scope)
        screens.idle()
        // Only annex is on a streak that user 1 owns. ann is on streak 2, which user 5 owns.
        assertEquals(listOf("annex"), screens.texts(binding.membersLayout.membersRecycler))
    }

    @Test
    fun inviteRanksUsersByFuzzyScorePlusAnExactMatch() {
        val binding = InviteCollabUserBinding(show(R.layout.invite_collab_user))
        model(InviteCollabUserViewModel::class.java).setup(binding, scope)
        // Passing false sets the query without submitting it.
        binding.searchView.setQuery("ann", false)
        screens.idle()
        // The exact match ann comes first, then annex and anxann. ana and bob, whose names lack
        // ann, are left out.
        assertEquals(listOf("ann", "annex", "anxann"), screens.texts(binding.userRecycler))
    }

    @Test
    fun folderListAndGroupConnectionThrowAsWritten() {
        // With these bare layouts, setting up either model is expected to end in a
        // NullPointerException.
        assertThrows(NullPointerException::class.java) {
            model(FolderListViewModel::class.java).setup(StackListBinding(show(R.layout.stack_list)), scope)
        }
        assertThrows(NullPointerException::class.java) {
            model(ReworkGroupConnectionViewModel::class.java).setup(ReworkGroupConnectionBinding(show(R.layout.rework_group_connection)), scope)
        }
    }
}
