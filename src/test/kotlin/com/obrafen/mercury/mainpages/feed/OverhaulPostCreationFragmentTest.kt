/*
 * Opens the post-creation screen on an empty feed and checks that its action button starts enabled
 * and that a tap on it returns to the home destination.
 */
package com.obrafen.mercury.mainpages.feed

import com.iamstreaking.streaking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverhaulPostCreationFragmentTest {
    @Test
    fun actionButtonIsEnabledAndGoesBack() {
        val screens = feedScreens()
        assertTrue(screens.open(R.id.overhaulPostCreationFragment).requireView().findViewById<android.view.View>(R.id.action_button).isEnabled)
        screens.click(R.id.action_button)
        assertEquals(R.id.streakerHomeFragment, screens.nav.currentDestination!!.id)
    }
}
