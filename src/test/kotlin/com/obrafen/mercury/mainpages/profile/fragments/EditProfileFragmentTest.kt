/*
 * Tests the profile editing screen against one seeded user whose JSON record matches ana field for
 * field. Because of that match, checking state.me against ana after a close or a rejected save
 * shows that nothing was written. fill sets the four text fields, with defaults for any argument
 * left out. at reads the current destination id.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.data.database.classes.Me
import com.obrafen.mercury.databinding.ReworkFragmentEditProfileBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    /**
     * Mirrors the seeded record exactly, so it equals state.me whenever no edit has been saved.
     */
    private val ana = Me(id = 1, username = "ana", login = "ana@mail.io", userColor = 2, description = "Runner", firstName = "ana", lastName = "mcDonald")
    private val screens = Screens("""{"users":[{"id":1,"username":"ana","login":"ana@mail.io","userColor":2,"description":"Runner","firstName":"ana","lastName":"mcDonald"}]}""", 1)

    private fun edit() = (screens.open(R.id.editProfileFragment) as EditProfileFragment).binding

    /**
     * The default names are capitalised ("Ana", "McDonald"), which is how the screen displays the
     * stored lowercase values.
     */
    private fun ReworkFragmentEditProfileBinding.fill(description: String = "Runner", username: String = "ana", first: String = "Ana", last: String = "McDonald") {
        descriptionEdit.setText(description)
        usernameEdit.setText(username)
        firstNameEdit.setText(first)
        lastNameEdit.setText(last)
    }

    private val at get() = screens.nav.currentDestination!!.id

    @Test
    fun showsTheProfileAndSavesTheEdits() {
        val binding = edit()
        // The stored first name "ana" and last name "mcDonald" appear as "Ana" and "McDonald",
        // next to the username and the login email.
        assertTrue(screens.texts().containsAll(listOf("Runner", "ana", "Ana", "McDonald", "ana@mail.io")))
        binding.fill(" Runs daily ", "ana_b", "Anna ", "Lee")
        binding.emailEdit.setText("new@mail.io")
        screens.click(R.id.color5)
        screens.click(R.id.update_button)
        assertEquals(ana.copy(userColor = 5, description = "Runs daily", username = "ana_b", firstName = "anna", lastName = "lee"), screens.activity.state.me.value)
        assertEquals(screens.nav.graph.startDestinationId, at)
    }

    @Test
    fun closeLeavesTheProfileAsItWas() {
        edit().fill(username = "bea")
        screens.click(R.id.close_button)
        assertEquals(screens.nav.graph.startDestinationId, at)
        assertEquals(ana, screens.activity.state.me.value)
    }

    @Test
    fun aTooLongDescriptionABadUsernameOrNameIsNotSaved() {
        val binding = edit()
        // 151 characters is one past the 150 limit named in the error text.
        binding.fill(description = "x".repeat(151))
        screens.click(R.id.update_button)
        assertEquals(View.VISIBLE, binding.profileErrorMessage.visibility)
        assertEquals("The description can be at most 150 characters", binding.profileErrorMessage.text.toString())
        // Each case pairs bad input with the field expected to show an error: a username with a
        // space, the two-letter username "ab", a first name with digits, and a blank last name.
        val marked = listOf(
            Triple("a b", "Ana", "Lee") to binding.usernameEdit, Triple("ab", "Ana", "Lee") to binding.usernameEdit,
            Triple("ana", "4nn4", "Lee") to binding.firstNameEdit, Triple("ana", "Ana", " ") to binding.lastNameEdit
        ).map { (values, field) ->
            binding.fill(username = values.first, first = values.second, last = values.third)
            screens.click(R.id.update_button)
            field.error != null
        }
        assertEquals(listOf(true, true, true, true), marked)
        // Once a later save fails on a field, the description banner from the first attempt is
        // hidden again.
        assertEquals(View.GONE, binding.profileErrorMessage.visibility)
        assertEquals(R.id.editProfileFragment, at)
        assertEquals(ana, screens.activity.state.me.value)
    }
}
