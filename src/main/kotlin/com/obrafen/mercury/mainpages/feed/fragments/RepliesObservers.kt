/*
 * Wires the replies screen. The view model is attached to the binding, Done in the comment box
 * submits, and each post the model emits fills the header and starts loading. replyClick reads the
 * same fragment-scoped view model to turn a tapped row into navigation.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.mainpages.feed.viewmodels.RepliesViewModel
import databinding.FragmentRepliesBinding
import kotlinx.coroutines.CoroutineScope
import models.ReplyModel

/** Shows the post's header and its replies; Done in the comment box submits the comment. */
suspend fun RepliesFragment.observeReplies(scope: CoroutineScope, binding: FragmentRepliesBinding) {
    // The view model is scoped to the fragment, so this function and replyClick get the same
    // instance and share its adapter.
    val viewModel: RepliesViewModel by viewModels()
    viewModel.attach(binding, viewLifecycleOwner.lifecycleScope)
    // Returning true consumes the action. Any other action, or Done on a blank box, returns false
    // and leaves the default handling in place.
    binding.comment.setOnEditorActionListener { field, action, _ ->
        (action == EditorInfo.IME_ACTION_DONE && field.text.isNotBlank()).also { done ->
            if (done) {
                viewModel.adapter.onTextSubmit(field.text.toString())
                // Clearing the field after submitting means a second Done finds it blank and sends
                // nothing.
                field.text = null
            }
        }
    }
    val model = viewModel.getModel() as ReplyModel
    // collect suspends until the flow completes, so this function does not return while posts keep
    // coming. Null posts are skipped.
    model.post.collect { post ->
        post ?: return@collect
        binding.username.text = post.username
        binding.streakName.text = post.streakName
        binding.streakText.text = post.text
        // A streak length of 12 shows as "12".
        binding.completionsNumber.text = post.streakLength.toString()
        // load runs after every non-null post, not only the first one.
        model.load()
    }
}

/** A tapped reply opens the post it answers. */
fun replyClick(fragment: RepliesFragment, index: Int): NavDirections {
    val viewModel: RepliesViewModel by fragment.viewModels()
    // index must point at a Reply among the adapter's items; an item of another type throws
    // ClassCastException.
    val reply = viewModel.adapter.items[index] as Reply
    return object : NavDirections {
        override val actionId = R.id.action_repliesFragment_to_notificationPostFragment
        /**
         * The post id is stored under the key "postId".
         */
        override val arguments = bundleOf("postId" to reply.postId)
    }
}
