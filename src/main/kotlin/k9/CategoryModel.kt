/*
 * Holds the tag list loaded from the API and two sets of picks: the working picks that select
 * toggles, and a committed snapshot that commit takes from them.
 */
package k9

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Tag
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** The categories (tags) to choose from; a pick toggles a category, and [commit] makes the picks the selection. */
@ViewModelScoped
class CategoryModel @Inject constructor(api: StreakApi) : DataSource {
    /**
     * The fetch runs once, on first collection, and the value is null until the tags arrive.
     */
    val tags: StateFlow<List<Tag>?> = flow { emit(api.getTags()) }.stateIn(CoroutineScope(Dispatchers.Main.immediate), SharingStarted.Lazily, null)
    private val picked = mutableSetOf<Tag>()
    private var committed = emptySet<Tag>()

    fun select(tag: Tag) {
        // remove returns false when the tag was not picked, so selecting the same tag twice undoes
        // the first pick.
        if (!picked.remove(tag)) picked += tag
    }

    fun commit() {
        // Copies the picks, so later toggles don't change the committed set until the next commit.
        committed = picked.toSet()
    }

    /**
     * Empty until the first commit.
     */
    fun selectedCategories() = committed
}
