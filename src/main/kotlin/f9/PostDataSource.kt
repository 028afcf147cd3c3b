package f9

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Post
import com.obrafen.mercury.data.database.classes.UserProfile
import javax.inject.Inject
import state.PostEditingState

/** The open profile and its posts, a page at a time. */
class PostDataSource @Inject constructor(private val api: StreakApi, val state: PostEditingState) : DataSource {
    private var userId = -1

    /** Shows the profile of [id] (-1: the signed-in user) in the app state, blank until the server answers. */
    suspend fun loadProfile(id: Int) {
        state.userProfile.value = UserProfile()
        userId = if (id == -1) state.me.value.id else id
        state.userProfile.value = api.getProfile(userId, state.me.value.id) ?: UserProfile()
    }

    /** The next page of the profile's posts; the app state's pageState counts the pages loaded. */
    suspend fun loadPage(): List<Post> = api.getUserPosts(userId, state.pageState.value).also { state.pageState.value++ }

    suspend fun like(post: Post) = api.likePost(post.id, state.userId)

    suspend fun report(post: Post) = api.reportPost(post.id)

    suspend fun delete(post: Post) = api.deletePost(post.id)
}
