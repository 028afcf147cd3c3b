/*
 * For n = 4, with target as a GroupCreationFragment, it lets the user pick an image, keeps its
 * path as the group image and loads it into the form's image view.
 */
package r8

import android.view.View
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment
import images.pickImage
import o8.StreaksBinding

class DismissClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> (target as GroupCreationFragment).pickImage {
                target.groupImage = it.path
                target.imageManager.load((extra as StreaksBinding).groupImage, it.path!!)
            }
        }
    }
}
