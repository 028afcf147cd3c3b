/*
 * For a GroupFragment and n 3, picks an image and makes it the banner: it is stored as
 * bannerImageUri and in its state, then loaded into the overlay's banner view.
 */
package clicks

import android.view.View
import com.obrafen.mercury.databinding.OverlayEditCommunityBinding
import com.obrafen.mercury.mainpages.groups.fragments.GroupFragment
import images.pickImage

class MonthlyPurchaseClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            3 -> (target as GroupFragment).pickImage {
                target.bannerImageUri = it
                target.bannerImageState.value = it
                target.imageManager.load((extra as OverlayEditCommunityBinding).groupImageBanner, it.path!!)
            }
        }
    }
}
