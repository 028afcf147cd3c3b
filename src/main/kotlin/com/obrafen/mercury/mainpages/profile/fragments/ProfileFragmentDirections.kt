/*
 * Builds navigation actions from the profile screen: an argument-less one to the customise sheet
 * and a global one to any profile by id.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.iamstreaking.streaking.R

/**
 * The private constructor leaves only the companion's factories.
 */
class ProfileFragmentDirections private constructor() {
    private data class ActionGlobalProfileFragment(val id: Int) : NavDirections {
        override val actionId = R.id.action_global_profileFragment
        /**
         * A getter, so each read builds a fresh bundle. actionGlobalProfileFragment(-1) puts id
         * -1, which opens the signed-in user's own profile.
         */
        override val arguments get() = bundleOf("id" to id)
    }

    companion object {
        fun actionProfileFragmentToCustomiseBottomSheetDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_customiseBottomSheetDialogFragment)

        fun actionGlobalProfileFragment(id: Int): NavDirections = ActionGlobalProfileFragment(id)
    }
}
