/*
 * Robolectric tests of the search screen against a small in-memory data set of five users, three
 * groups and one membership, signed in as user 1. Extension helpers open the search destination,
 * type a query and then advance the main looper by a fixed time so that debounced searches fire,
 * and tap a list row and let the result settle. The tests cover the ranking and opening of people
 * results, debounce timing, blank queries, and the communities tab, including its group page and
 * the state it keeps on return.
 */
package com.obrafen.mercury.mainpages.feed

import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.mainpages.feed.fragments.SearchFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    /**
     * For "ann" the tests expect ann, anne, aanne in that order, with ana and bob left out; user 1
     * is a member of group 1, which later arrives with isMember true.
     */
    private val data = """{"users":[{"id":1,"username":"ana"},{"id":2,"username":"aanne"},{"id":3,"username":"anne"},{"id":4,"username":"ann"},
        {"id":5,"username":"bob"}],
        "groups":[{"id":1,"name":"Morning runners"},{"id":2,"name":"Night owls"},{"id":3,"name":"Runners club"}],
        "members":[{"groupId":1,"userId":1}]}"""

    /**
     * Throws if the controller has no current destination.
     */
    private val Screens.at get() = nav.currentDestination!!.id

    private fun Screens.search() = open(R.id.searchFragment) as SearchFragment

    /**
     * Advances the main looper's clock by ms, so delayed posts due within that window run, and
     * then settles any remaining work.
     */
    private fun Screens.wait(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        idle()
    }

    /**
     * With submit false only the text changes; the 100 ms wait lets the debounced search fire,
     * since the timing test shows the delay is over 60 ms and at most 100 ms.
     */
    private fun Screens.type(query: String) {
        (fragment as SearchFragment).binding.searchBar.setQuery(query, false)
        wait(100)
    }

    private fun Screens.tap(list: RecyclerView, index: Int) {
        // getChildAt counts laid-out rows from the top, so the index is a visible row.
        list.getChildAt(index).performClick()
        idle()
    }

    @Test
    fun peopleOpenTheirProfileOrTheMainScreenForOneself() {
        val screens = Screens(data, 1)
        screens.search()
        screens.type("ann")
        val list = (screens.fragment as SearchFragment).binding.userRecycler
        assertEquals(listOf("ann", "anne", "aanne"), screens.texts(list))
        // Row 1 is anne, whose id is 3, so the profile destination must receive 3 as its id
        // argument.
        screens.tap(list, 1)
        assertEquals(R.id.otherPersonFragment to 3, screens.at to screens.nav.currentBackStackEntry!!.arguments!!.getInt("id"))

        // Back returns to search; searching "ana" and tapping the signed-in user's own row leads
        // to the home destination instead of a profile.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.idle()
        assertEquals(R.id.searchFragment, screens.at)
        screens.type("ana")
        screens.tap((screens.fragment as SearchFragment).binding.userRecycler, 0)
        assertEquals(R.id.streakerHomeFragment, screens.at)
    }

    @Test
    fun typingIsDebouncedRankedAndABlankQueryClearsAtOnce() {
        val screens = Screens(data, 1)
        val binding = screens.search().binding
        val state = screens.activity.state
        binding.searchBar.setQuery("a", false)
        // Worked timing: "a" is set at 0 ms and "ann" at 50 ms. At 110 ms the query is still
        // empty, so the newer text restarted the delay and "a" never fired. At 150 ms, 100 ms
        // after the last change, "ann" has landed.
        screens.wait(50)
        binding.searchBar.setQuery("ann", false)
        screens.wait(60)
        assertEquals("", state.personSearchQuery.value)
        screens.wait(40)
        assertEquals("ann", state.personSearchQuery.value)
        assertEquals(listOf("ann", "anne", "aanne"), screens.texts(binding.userRecycler))

        // A space-only query clears both the stored query and the results after just idling, with
        // no wait, so blank input skips the debounce.
        binding.searchBar.setQuery(" ", false)
        screens.idle()
        assertEquals("" to emptyList<String>(), state.personSearchQuery.value to screens.texts(binding.userRecycler))
    }

    @Test
    fun communitiesOpenTheGroupPageAndKeepTheTab() {
        val screens = Screens(data, 1)
        screens.search()
        // Switching to communities hides the user list, shows the group list, anchors the
        // selection indicator to the groups label, and swaps the two label colors.
        screens.click(R.id.groups_label)
        with((screens.fragment as SearchFragment).binding) {
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(userRecycler.visibility, groupRecycler.visibility))
            assertEquals(groupsLabel.id, (selected.layoutParams as ConstraintLayout.LayoutParams).startToStart)
            assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFF7B4DFF.toInt()), listOf(groupsLabel.currentTextColor, usersLabel.currentTextColor))
        }
        screens.type("run")
        val list = (screens.fragment as SearchFragment).binding.groupRecycler
        // "run" matches "Morning runners" and also "Runners club" despite the capital R, and not
        // "Night owls".
        assertEquals(listOf("Morning runners", "Runners club"), screens.texts(list))
        screens.tap(list, 0)
        val args = screens.nav.currentBackStackEntry!!.arguments!!
        // The group is passed both as a serializable and as JSON, and both must equal group 1 with
        // isMember true, since user 1 is its member.
        val group = Group(1, "Morning runners", isMember = true)
        assertEquals(listOf(R.id.groupFragment, group, group.toJson()), listOf(screens.at, args.getSerializable("group"), args.getString("json")))
        with((screens.fragment as GroupFragment).binding) {
            // As a member, the user doesn't see the join-request button.
            assertEquals("Morning runners" to View.GONE, groupName.text.toString() to requestToJoinGroupButton.visibility)
        }

        // Coming back up to search resets the search text and person query to empty, but the
        // communities tab stays selected and lists all three groups for the empty query.
        screens.nav.navigateUp()
        screens.idle()
        assertEquals("" to "", screens.activity.state.searchText.value to screens.activity.state.personSearchQuery.value)
        with((screens.fragment as SearchFragment).binding) {
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(userRecycler.visibility, groupRecycler.visibility))
            assertEquals(listOf("Morning runners", "Night owls", "Runners club"), screens.texts(groupRecycler))
        }
        // The back arrow leaves search for the graph's start destination.
        screens.click(R.id.back_arrow)
        assertEquals(screens.nav.graph.startDestinationId, screens.at)
    }
}
