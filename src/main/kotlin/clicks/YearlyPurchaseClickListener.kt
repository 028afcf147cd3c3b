/*
 * For a GroupFragment and n 5, picks an image and makes it the group profile picture: it is stored
 * as profileImageUri and in its state, then loaded into the overlay's picture view.
 */
package clicks

import android.view.View
import com.obrafen.mercury.databinding.OverlayEditCommunityBinding
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment
import images.pickImage

class YearlyPurchaseClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            5 -> (target as GroupFragment).pickImage {
                target.profileImageUri = it
                target.profileImageState.value = it
                target.imageManager.load((extra as OverlayEditCommunityBinding).groupProfilePicture, it.path!!)
            }
        }
    }
}
