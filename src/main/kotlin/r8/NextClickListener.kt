/*
 * For n = 6, when the form is valid, it creates the group from the form fields, makes it the
 * current group, clears the draft and opens the group screen. With an invalid form this listener
 * does nothing more.
 */
package r8

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomeFragment
import kotlinx.coroutines.launch
import o8.StreaksBinding

class NextClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            6 -> (target as GroupCreationFragment).let { fragment ->
                if (fragment.isFormValid()) fragment.lifecycleScope.launch {
                    val draft = fragment.viewModel.model
                    // Any privacy text other than exactly "Private" makes the group public.
                    val isPrivate = (extra as StreaksBinding).privacyBox.text.toString() == "Private"
                    GroupHomeFragment.currentGroup = draft.create(Group(name = fragment.groupName, description = fragment.groupDescription,
                        profilePictureURL = fragment.groupImage, isPrivate = isPrivate))
                    // The selected streaks are emptied before reset so the next creation starts
                    // blank.
                    draft.selectedStreaks.value = emptyList()
                    draft.reset()
                    // Popping up to groupCreationFragment inclusively removes the form from the
                    // back stack, so Back from the group screen does not return to it.
                    fragment.findNavController().navigate(R.id.groupFragment, null, navOptions { popUpTo(R.id.groupCreationFragment) { inclusive = true } })
                }
            }
        }
    }
}
