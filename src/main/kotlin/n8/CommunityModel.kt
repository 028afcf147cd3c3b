/*
 * Keeps the set of tags picked so far and reloads the groups through GroupModel in the background.
 */
package n8

import base.DataSource
import com.obrafen.mercury.data.database.classes.Tag
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import x8.GroupModel

/** The communities (the user's groups) to tag with, and the tags picked so far. */
@Singleton
class CommunityModel @Inject constructor(private val groupModel: GroupModel) : DataSource {
    val selected = MutableStateFlow<Set<Tag>>(emptySet())

    fun reload() {
        // Each call starts a fresh scope, so callers can neither await nor cancel the load.
        CoroutineScope(Dispatchers.Main.immediate).launch { groupModel.load() }
    }

    fun toggle(tag: Tag) {
        // A tag already in the set is removed and any other tag is added; assigning a new set
        // emits it to collectors.
        selected.value = if (tag in selected.value) selected.value - tag else selected.value + tag
    }
}
