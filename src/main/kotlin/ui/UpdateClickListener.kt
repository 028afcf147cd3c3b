package ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.databinding.FragmentPostEditBinding
import com.obrafen.mercury.mainpages.feed.fragments.PostEditingFragment
import kotlinx.coroutines.launch

/** Saves the edited text of the post, then closes the editor. */
class UpdateClickListener(private val binding: FragmentPostEditBinding, private val fragment: PostEditingFragment, private val post: Post, private val n: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            0 -> fragment.lifecycleScope.launch {
                fragment.model.updatePost(post.id, binding.postContentText.text.toString())
                fragment.close()
            }
        }
    }
}
