package models

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Reply
import com.obrafen.mercury.data.database.classes.ReplyCreationDTO
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import state.PostEditingState

/** The replies of the post that the state's current index names in the feed's posts or in the state's replyPosts. */
@Singleton
class ReplyModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState, postModel: PostEditingModel) : DataSource {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    val post = combine(state.currentPostIndex, postModel.posts, state.replyPosts) { index, posts, opened -> (opened ?: posts).getOrNull(index) }
        .stateIn(scope, SharingStarted.Eagerly, null)
    val replies = MutableStateFlow<List<Reply>>(emptyList())

    suspend fun load() {
        replies.value = post.value?.let { api.getReplies(it.id) }.orEmpty()
    }

    fun likeReply(reply: Reply) = submitReply { api.likeReply(reply.id) }

    /** Sends [send] to the server, then shows the replies as they are now. */
    fun submitReply(send: suspend () -> Unit) {
        scope.launch {
            send()
            load()
        }
    }

    suspend fun sendReply(postId: Int, reply: ReplyCreationDTO) = api.sendReply(state.userId, postId, reply)
}
