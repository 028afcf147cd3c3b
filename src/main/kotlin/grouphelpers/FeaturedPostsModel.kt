/*
 * Holds a group's posts in a state flow that each fetched page replaces or extends. Keeps the last
 * page fetched and the last launched request, and tells pageListener which page came in.
 * resetState cancels that request and drops the listener.
 */
package grouphelpers

import api.StreakApi
import com.obrafen.mercury.data.database.classes.Post
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import recyclerbase.ListSource

/** A group's posts, page by page as asked for. */
@Singleton
class FeaturedPostsModel @Inject constructor(private val api: StreakApi) : ListSource<Post>() {
    private val posts = MutableStateFlow(emptyList<Post>())
    override val items get() = posts
    var pageListener: ((Int) -> Unit)? = null
    var cachedResult: List<Post>? = null
    private var request: Job? = null

    /** Fetches page [page] of the group's posts in [scope]; page 0 starts the list again. */
    fun loadPage(scope: CoroutineScope, groupId: Int, page: Int) {
        // Only the newest job is held, so cancelRequests stops just the last request; earlier ones
        // still running keep going.
        request = scope.launch {
            val loaded = api.getGroupPosts(groupId, page)
            cachedResult = loaded
            // With 20 posts held, page 1 bringing 20 more gives 40.
            posts.value = if (page == 0) loaded else posts.value + loaded
            pageListener?.invoke(page)
        }
    }

    fun clearPosts() {
        posts.value = emptyList()
    }

    fun clearData() = clearPosts()

    fun cancelRequests() {
        request?.cancel()
    }

    fun resetState() {
        cancelRequests()
        pageListener = null
    }
}
