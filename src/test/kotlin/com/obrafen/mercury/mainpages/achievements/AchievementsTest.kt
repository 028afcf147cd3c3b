/*
 * Robolectric tests of the achievements screen and the rank-up dialog against a four-user
 * in-memory server. Each test signs in one user and checks card texts, progress-bar bounds,
 * images, tints, tile states and the overlay toggle. A further test checks that the binders name a
 * missing view by its id.
 */
package com.obrafen.mercury.mainpages.achievements

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AchievementsTest {

    /**
     * One user record in the server JSON; only id, name, rank number and xp are set.
     */
    private fun user(id: Int, rank: Int, xp: Int) = """{"id":$id,"username":"u$id","rankNumber":$rank,"xp":$xp}"""

    /**
     * Users 1 and 4 share 300 xp with different rank numbers. User 2 sits exactly at 250, and user
     * 3 is far past 15000, so each test hits one boundary.
     */
    private val server = """{"users":[${user(1, 3, 300)},${user(2, 3, 250)},${user(3, 11, 20000)},${user(4, 4, 300)}]}"""

    /**
     * Builds a new activity on each call, rewriting the server property and preferences first.
     */
    private fun achievements(userId: Int) = Screens(server, userId).apply { open(R.id.achievementsFragment) }

    private val Screens.binding get() = (fragment as AchievementsFragment).binding

    /**
     * The eleven tiles in rank order, lowest first.
     */
    private val Screens.tiles
        get() = with(binding) {
            listOf(bareStreaker, rookieStreaker, noviceStreaker, advancedStreaker, expertStreaker, championStreaker,
                legendStreaker, masterStreaker, prodigyStreaker, superStreaker, ultimateStreaker)
        }

    /**
     * Constant states are compared because each getDrawable call returns a new object while the
     * resource state is shared.
     */
    private fun Screens.assertImage(drawable: Int, view: ImageView) =
        assertSame(activity.getDrawable(drawable)!!.constantState, view.drawable.constantState)

    @Test
    fun achievementsShowTheRankCardAndTilesAndToggleTheRankInfo() {
        val screens = achievements(1)
        with(screens.binding.rankLayout) {
            // At 300 xp in the 250 to 500 band, the away text is 500 minus 300, which is 200.
            assertEquals(listOf("Your rank", "Novice Streaker", "Novice Streaker", "250 XP", "500 XP", "300 XP",
                "200 XP away from ranking up"), screens.texts(root))
            // The bar's min and max are the band's bounds, and its progress is the user's xp.
            assertEquals(listOf(250, 500, 300), with(rankProgressbar) { listOf(min, max, progress) })
            screens.assertImage(R.drawable.rank_novice, rankImage)
            assertEquals(0xFFB2DFDB.toInt(), background.backgroundTintList!!.defaultColor)
        }
        assertEquals(0xFFE0F2F1.toInt(), screens.binding.background.backgroundTintList!!.defaultColor)
        val tiles = screens.tiles
        // A tile's progress reads 2 for passed ranks, 1 for the current rank and 0 for locked
        // ones.
        assertEquals(listOf(2, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0), tiles.map { it.progress.progress })
        assertEquals(listOf("Rookie Streaker"), screens.texts(tiles[1].root))
        assertEquals(listOf("Novice Streaker", "You are here"), screens.texts(tiles[2].root))
        // A locked tile names the xp it needs, here 500 for the rank after Novice.
        assertEquals(listOf("Advanced Streaker", "Unlocks with 500 xp"), screens.texts(tiles[3].root))
        screens.assertImage(R.drawable.rank_rookie, tiles[1].rankImage)
        screens.assertImage(R.drawable.rank_novice, tiles[2].rankImage)
        screens.assertImage(R.drawable.rank_locked, tiles[3].rankImage)

        val overlay = screens.binding.rankInfoOverlay
        // Each pair is a click and the overlay visibility expected after it: the button opens it,
        // tapping the overlay closes it, then the button opens it and closes it again.
        for ((button, shown) in listOf(R.id.info_button to true, R.id.rank_info_overlay to false,
                R.id.info_button to true, R.id.info_button to false)) {
            screens.click(button)
            assertEquals(shown, overlay.visibility == View.VISIBLE)
        }
    }

    @Test
    fun barStartsAtTheRankWithXpAtItsThreshold() {
        val screens = achievements(2)
        // At exactly 250 the bar sits at its start, and the away text equals the whole 250 band.
        assertEquals(listOf(250, 500, 250), with(screens.binding.rankLayout.rankProgressbar) { listOf(min, max, progress) })
        assertTrue(screens.texts().containsAll(listOf("Novice Streaker", "250 XP away from ranking up")))
        // Reaching a threshold makes that rank current, so its tile shows 1, not 2.
        assertEquals(1, screens.tiles[2].progress.progress)
    }

    @Test
    fun barAboveTheLastRankStaysOnTheLastRank() {
        val screens = achievements(3)
        assertTrue(screens.texts(screens.binding.rankLayout.root).containsAll(listOf("Ultimate Streaker", "15000 XP", "20000 XP")))
        // Above the last threshold the bar collapses to min, max and progress all equal to 15000.
        assertEquals(listOf(15000, 15000, 15000), with(screens.binding.rankLayout.rankProgressbar) { listOf(min, max, progress) })
        // All ten lower tiles read as passed.
        assertEquals(List(10) { 2 }, screens.tiles.dropLast(1).map { it.progress.progress })
        with(screens.tiles.last()) {
            assertEquals(View.VISIBLE, youAreHereText.visibility)
            // The last tile shows its marker text in place of a progress bar.
            assertEquals(View.GONE, progress.visibility)
        }
    }

    @Test
    fun rankUpShowsTheRankCappedAtItsXpAndCloses() {
        val screens = Screens(server, 1)
        val dialog = screens.open(R.id.rankUpFragment) as RankUpFragment
        with(dialog.binding) {
            // User 1 has 300 xp, but the dialog caps the shown value at the rank's 250.
            assertTrue(screens.texts(root).containsAll(listOf("Novice Streaker", "Earned with 250 XP", "250 of 250")))
            assertEquals(0xFFE0F2F1.toInt(), root.backgroundTintList!!.defaultColor)
            assertEquals(listOf(250, 250), listOf(rankProgressbar.max, rankProgressbar.progress))
            screens.assertImage(R.drawable.rank_novice, rankImage)
        }
        screens.click(R.id.cancel_button)
        assertFalse(dialog.isAdded)
        // Cancel removes the dialog and returns to the graph's start destination.
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
    }

    @Test
    fun rankUpShowsXpBelowTheRankUncapped() {
        // User 4 has 300 xp, below the 500 shown as the bound, so the value is shown uncapped.
        val dialog = Screens(server, 4).open(R.id.rankUpFragment) as RankUpFragment
        assertEquals("300 of 500", dialog.binding.progressValues.text.toString())
        assertEquals(300, dialog.binding.rankProgressbar.progress)
    }

    @Test
    fun bindersNameTheFirstMissingView() {
        // The activity only serves as a themed context for inflating the layouts.
        val context = Screens().activity
        for ((layout, id, binder) in listOf(Triple(R.layout.fragment_rank_up, R.id.share_button, RankUpBinder),
                Triple(R.layout.fragment_achievements, R.id.current_rank_text, AchievementsFragment.Binder))) {
            val view = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            // Clearing the id hides the view from lookups while leaving the rest of the layout
            // intact.
            view.findViewById<View>(id).id = View.NO_ID
            val missing = assertThrows(NullPointerException::class.java) { binder(view) }
            // The message must end with the missing view's resource entry name, so the failure
            // names the view.
            assertTrue(missing.message!!.endsWith("id/" + context.resources.getResourceEntryName(id)))
        }
    }
}
