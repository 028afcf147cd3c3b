/*
 * When n is 3, a click lets the user pick a gallery image and saves it as the profile picture.
 */
package social

import android.view.View
import com.obrafen.mercury.MainActivity
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment
import kotlinx.coroutines.launch

class FollowingClickListener(private val target: Any, private val n: Int, private val more: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            3 -> with(target as OnboardFragment) {
                (requireActivity() as MainActivity).apply {
                    // This is set before openImageGallery so the pick reaches this callback. The
                    // update runs before loadMe so the reload comes after it.
                    onImagePicked = { path ->
                        viewLifecycleScope.launch {
                            networkMonitor.updateUser(state.me.value.copy(profilePictureURL = path))
                            state.loadMe()
                        }
                    }
                    openImageGallery()
                }
            }
        }
    }
}
