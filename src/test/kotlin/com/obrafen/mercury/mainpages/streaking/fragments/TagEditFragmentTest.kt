/*
 * Checks the tag picker for streak 5, which already has tag 2 (Reading). It covers rows sorted by
 * name with the initial first, the streak's tag preselected, and the selection kept across pause
 * and resume. It also covers searches, and a reset once the screen is left.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagEditFragmentTest {
    @Test
    fun preselectsFiltersAndReloadsOnPause() {
        val screens = Screens("""{"users":[{"id":1,"username":"ana"}],
            "tags":[{"id":3,"name":"Running"},{"id":1,"name":"Fitness"},{"id":2,"name":"Reading"},{"id":4,"name":"Chess"}],
            "streaks":[{"id":5,"userId":1,"name":"Run","tags":[{"id":2,"name":"Reading"}]}]}""", 1)
        val fragment = screens.open(R.id.tagEditFragment, bundleOf("streakId" to 5)) as TagEditFragment
        val list = fragment.binding.tagRecycler
        // Gives each row as its texts joined by a space, initial then name, paired with whether
        // the row is selected.
        fun shown() = (0 until list.childCount).map { screens.texts(list.getChildAt(it)).joinToString(" ") to list.getChildAt(it).isSelected }

        // The tags arrive as 3, 1, 2, 4 but are shown sorted by name.
        assertEquals(listOf("C Chess" to false, "F Fitness" to false, "R Reading" to true, "R Running" to false), shown())
        assertEquals(setOf(2), fragment.tagViewModel.model.selectedIds)
        assertEquals(listOf("Save"), screens.texts(fragment.binding.nextBubble))
        assertEquals(View.GONE, fragment.binding.cancelButton.visibility)
        // Pausing and resuming the activity must keep the selection {2}.
        screens.controller.pause().resume()
        screens.idle()
        assertEquals(setOf(2), fragment.tagViewModel.model.selectedIds)

        // Matches don't come from tag names alone. gym finds Fitness, book jogging finds Reading
        // and Running, and chess is expected to find no row. The query doubles as the failure
        // message.
        for ((query, tags) in listOf("gym" to listOf("F Fitness"), "book jogging" to listOf("R Reading", "R Running"), "chess" to emptyList())) {
            fragment.binding.searchField.setText(query)
            screens.idle()
            assertEquals(query, tags, shown().map { it.first })
        }

        // Going home clears the selection, while all four tags stay loaded.
        screens.open(R.id.streakerHomeFragment)
        assertEquals(emptySet<Int>(), fragment.tagViewModel.model.selectedIds)
        assertEquals(4, fragment.tagViewModel.model.tags.value.size)
    }
}
