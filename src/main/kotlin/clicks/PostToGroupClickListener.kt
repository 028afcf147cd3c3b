/*
 * For n 7, opens postFragment for the Group in extra, passing its id as a string under groupID and
 * its name under groupName; target must be a Fragment.
 */
package clicks

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Group

class PostToGroupClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            7 -> (extra as Group).let {
                (target as Fragment).findNavController().navigate(R.id.postFragment, bundleOf("groupID" to it.id.toString(), "groupName" to it.name))
            }
        }
    }
}
