/*
 * For case 1, a click at once turns the request button into a disabled Requested label, then runs
 * networking.requestToJoin with the group's id and state.userId in the fragment's lifecycleScope,
 * which cancels it if that lifecycle ends; binding, target and group must be FragmentGroupBinding,
 * GroupFragment and Group.
 */
package actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrafen.mercury.data.database.classes.Group
import com.obrafen.mercury.databinding.FragmentGroupBinding
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment
import kotlinx.coroutines.launch

class RequestToJoinClickListener(private val binding: Any, private val target: Any, private val group: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> (target as GroupFragment).let { fragment ->
                (binding as FragmentGroupBinding).requestToJoinGroupButton.apply {
                    text = "Requested"
                    isEnabled = false
                }
                fragment.lifecycleScope.launch { fragment.networking.requestToJoin((group as Group).id, fragment.state.userId) }
            }
        }
    }
}
