package models

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Post
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MultipartBody
import state.PostEditingState

/** The feed's posts as far as its pages are loaded, and the posts the user writes, edits and deletes. */
@Singleton
class PostEditingModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    val posts = MutableStateFlow<List<Post>>(emptyList())

    /** Page 0 starts the feed again; a later page adds to it. */
    suspend fun loadPage(page: Int) {
        val loaded = api.getPosts(page)
        posts.value = if (page == 0) loaded else posts.value + loaded
    }

    suspend fun refresh() = loadPage(0)

    suspend fun loadPost(id: Int): Post = api.getPost(id)!!

    suspend fun createPost(text: String, streakId: Int, groupId: Int?, media: List<MultipartBody.Part>) =
        api.createPost(state.userId, text, streakId, groupId, media)

    suspend fun updatePost(id: Int, text: String, media: List<MultipartBody.Part>) = api.updatePost(id, text, media)

    suspend fun deletePost(id: Int) = api.deletePost(id)
}
