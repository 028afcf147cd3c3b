package ui

import androidx.lifecycle.ViewModelProvider
import com.obrafen.mercury.MainActivity
import com.obrafen.mercury.mainpages.feed.viewmodels.RepliesViewModel
import models.ReplyModel

/** Sends a submitted comment as a reply to the post whose replies the activity shows. */
class TextSubmittedHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val viewModel = ViewModelProvider(screen)[RepliesViewModel::class.java]
        (viewModel.getModel() as ReplyModel).post.value?.let { viewModel.createReply(it, text) }
    }
}
