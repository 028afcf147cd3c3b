/*
 * Handles two kinds of tap. With n 1 it records the group as GroupHomeFragment.currentGroup and
 * navigates to the group invite screen. With n 2 it opens a share chooser with invite text naming
 * the signed-in user.
 */
package clicks

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomeFragment
import com.obrafen.mercury.mainpages.profile.fragments.ProfileFragment

class InviteClickListener(private val target: Any, private val n: Int, private val extra: Any? = null) : View.OnClickListener {
    /**
     * The two-argument form always takes the share path, with the binding as extra.
     */
    constructor(target: Any, binding: Any) : this(target, 2, binding)

    override fun onClick(v: View) {
        when (n) {
            1 -> {
                GroupHomeFragment.currentGroup = target as Group
                (extra as Fragment).findNavController().navigate(R.id.groupInviteFragment)
            }
            // The ProfileFragment is found from the tapped view, so v must sit inside one.
            2 -> with(FragmentManager.findFragment<ProfileFragment>(v)) {
                val text = getString(R.string.invite_text, state.me.value.username)
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
        }
    }
}
