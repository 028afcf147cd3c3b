/*
 * getAllTags starts load on the main dispatcher without waiting. load refills tagList from the
 * server and then publishes a copy of it to tags.
 */
package repository

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Tag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The community tags as loaded from the server, and the ids of those picked. */
class TagRepository @Inject constructor(private val api: StreakApi) : DataSource {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    val tags = MutableStateFlow<List<Tag>>(emptyList())
    val tagList = mutableListOf<Tag>()
    val selectedIds = mutableSetOf<Int>()

    fun getAllTags() {
        scope.launch { load() }
    }

    suspend fun load() {
        tagList.clear()
        tagList += api.getTags()
        // Publishing a copy keeps later changes to tagList from showing through tags.
        tags.value = tagList.toList()
    }

    fun clear() {
        // Only tags is emptied here; tagList and selectedIds keep their contents.
        tags.value = emptyList()
    }
}
