/*
 * For code 2, clears the composer's chosen media and makes the post text-only again.
 */
package listeners

import android.view.View
import com.obrafen.mercury.data.database.classes.Media
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment
import databinding.PostCreationLayoutBinding

class RecentPostsClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> with(extra as PostFragment) {
                (target as PostCreationLayoutBinding).postImage.setImageDrawable(null)
                // Removes the upload stored under the current media type, so it must come before
                // mediaType is reset.
                mediaUploads.remove(mediaType)
                selectedBitmap = null
                selectedVideoUri = null
                mediaType = Media.MEDIATYPE.TEXT
                // Called last so the buttons reflect the text type.
                updateButtonVisibility()
            }
        }
    }
}
