package models

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.streaks.Streak
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.PostEditingState

/** The user's completed streaks, loaded page by page as the state's page index grows. */
@Singleton
class CompletedStreaksDataModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) : DataSource {
    var page = 0
    val streaks = MutableStateFlow<List<Streak>>(emptyList())

    init {
        CoroutineScope(Dispatchers.Main.immediate).launch { state.pageIndex.collect { load(it) } }
    }

    /** Page 0 starts the list again; a later page adds to it. */
    suspend fun load(page: Int) {
        val loaded = api.getCompletedStreaks(state.userId, page)
        streaks.value = if (page == 0) loaded else streaks.value + loaded
    }
}
