package clicks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.databinding.OverlayEditCommunityBinding
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomeFragment
import kotlinx.coroutines.launch

class DoneClickListener(private val n: Int, private val overlay: Any, private val target: Any, private val group: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> (target as GroupFragment).let { fragment ->
                overlay as OverlayEditCommunityBinding
                val edited = (group as Group).copy(
                    description = overlay.groupDescription.text.toString(),
                    coverImageURL = fragment.bannerImageUri?.toString() ?: group.coverImageURL
                )
                fragment.descriptionState.value = edited.description
                GroupHomeFragment.currentGroup = edited
                overlay.root.visibility = View.GONE
                fragment.lifecycleScope.launch { fragment.networking.updateGroup(edited) }
            }
        }
    }
}
