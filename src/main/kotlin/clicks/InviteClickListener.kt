package clicks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.mainpages.groups.fragments.GroupHomeFragment

class InviteClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> {
                GroupHomeFragment.currentGroup = target as Group
                (extra as Fragment).findNavController().navigate(R.id.groupInviteFragment)
            }
        }
    }
}
