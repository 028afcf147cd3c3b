/*
 * For a GroupFragment, applies the edit-community overlay. The edited group is shown and stored in
 * the fragment at once and the overlay hides. The server update then runs in a coroutine, so the
 * screen does not wait for it.
 */
package clicks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.databinding.OverlayEditCommunityBinding
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment
import kotlinx.coroutines.launch

class DoneClickListener(private val n: Int, private val overlay: Any, private val target: Any, private val group: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // Only n 2 acts. Target, overlay and group must then be GroupFragment,
            // OverlayEditCommunityBinding and Group, or the casts throw.
            2 -> (target as GroupFragment).let { fragment ->
                overlay as OverlayEditCommunityBinding
                // A picked image's path wins; with none picked, the group's current URL is kept.
                val edited = (group as Group).copy(
                    description = overlay.groupDescription.text.toString(),
                    coverImageURL = fragment.bannerImageUri?.path ?: group.coverImageURL,
                    profilePictureURL = fragment.profileImageUri?.path ?: group.profilePictureURL
                )
                fragment.descriptionState.value = edited.description
                edited.coverImageURL?.let { fragment.imageManager.load(fragment.binding.groupImageBanner, it) }
                fragment.group = edited
                overlay.root.visibility = View.GONE
                fragment.lifecycleScope.launch { fragment.networking.updateGroup(edited) }
            }
        }
    }
}
