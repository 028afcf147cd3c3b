/*
 * Backs the edit-profile screen. cancel pops the back stack. edit sends an updated copy of the
 * signed-in user to the server, reloads it into shared state, and then pops the back stack.
 */
package com.obrafen.mercury.mainpages.profile.viewmodels

import adapters.PostAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import com.obrafen.mercury.data.database.classes.Me
import dagger.hilt.android.lifecycle.HiltViewModel
import images.ImageManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import models.PostEditingModel
import network.NetworkMonitor
import state.PostEditingState

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val state: PostEditingState,
    private val auth: AuthRepository,
    private val networking: NetworkMonitor,
    imageManager: ImageManager,
    adapter: PostAdapter,
    model: PostEditingModel
) : ViewModel() {
    /** Closes the screen without saving. */
    fun cancel(fragmentManager: FragmentManager) = fragmentManager.popBackStack()

    /** Saves the profile on the server, shows it as the signed-in user's, then closes the screen. */
    fun edit(
        user: Me, color: Int, description: String, username: String, firstName: String, lastName: String,
        fragmentManager: FragmentManager
    ) {
        // All three steps run in sequence in one coroutine, so the screen closes only after the
        // update and the reload finish. If updateUser throws, the later steps are skipped and the
        // screen stays open. The coroutine is cancelled if the view model is cleared.
        viewModelScope.launch {
            // copy replaces only the five edited fields; every other field of user is kept as
            // passed in.
            networking.updateUser(
                user.copy(userColor = color, description = description, username = username, firstName = firstName, lastName = lastName)
            )
            state.loadMe()
            fragmentManager.popBackStack()
        }
    }
}
