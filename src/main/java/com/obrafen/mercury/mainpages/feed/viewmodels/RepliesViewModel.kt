/*
 * Wires the replies list. Likes go straight to model.likeReply. Reply taps and submitted text are
 * passed to host lambdas. createReply wraps the text in a ReplyCreationDTO and hands sending to
 * the model.
 */
package com.obrafen.mercury.mainpages.feed.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.ReplyAdapter
import base.BaseRecyclerViewModel
import base.DataSource
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.data.database.classes.ReplyCreationDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import databinding.FragmentRepliesBinding
import models.ReplyModel
import adapters.BaseAdapter

@HiltViewModel
class RepliesViewModel @Inject constructor(
    private val model: ReplyModel,
    val adapter: ReplyAdapter
) : BaseRecyclerViewModel<Reply, ViewBinding>() {

    /**
     * Receives text typed into the adapter's input. Nothing in this class calls createReply for
     * it, so the host decides what to do.
     */
    var onTextSubmit: (String) -> Unit = {}
    var onReplyClick: (Reply) -> Unit = {}

    override fun getRecyclerView(binding: ViewBinding): RecyclerView {
        return (binding as FragmentRepliesBinding).commentRecyclerView
    }

    override fun bind(binding: ViewBinding, scope: LifecycleCoroutineScope) {
        // The cast works only as a check: any other binding type throws ClassCastException.
        binding as FragmentRepliesBinding

        // Likes never reach the host; the model handles them directly.
        adapter.onLikeClick = { reply -> model.likeReply(reply) }

        adapter.onReplyClick = { reply -> onReplyClick(reply) }

        adapter.onTextSubmit = { text -> onTextSubmit(text) }
    }

    /**
     * Only post.id and the text are used; the DTO is built from the text alone.
     */
    fun createReply(
        post: Post,
        text: String
    ) {
        val postId = post.id
        val reply: ReplyCreationDTO = ReplyCreationDTO(text)

        // sendReply is passed as a lambda, so submitReply controls when and how the send runs.
        model.submitReply {
            model.sendReply(postId, reply)
        }
    }

    /**
     * Pairs the current replies snapshot with the model's replies flow for the base class.
     */
    override fun resolveFeed() = model.replies.value to model.replies

    override fun getModel(): DataSource = model
    override fun getAdapter(): BaseAdapter = adapter
}
