/*
 * For a GroupFragment and n 1, shows a popup menu at the tapped view with two items, each opening
 * one of the fragment's overlays.
 */
package clicks

import android.view.View
import android.widget.PopupMenu
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment

class OptionsClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> (target as GroupFragment).binding.let { binding ->
                PopupMenu(v.context, v).apply {
                    // Fills the description field from the Group in extra before showing the
                    // overlay, so editing starts from the current text.
                    menu.add(0, 1, 0, "Edit community").setOnMenuItemClickListener {
                        binding.editCommunityOverlay.groupDescription.setText((extra as Group).description)
                        binding.editCommunityOverlay.root.visibility = View.VISIBLE
                        // Returning true marks the item click as handled.
                        true
                    }
                    menu.add(0, 2, 1, "Members").setOnMenuItemClickListener {
                        binding.adminSettingsOverlay.root.visibility = View.VISIBLE
                        true
                    }
                }.show()
            }
        }
    }
}
