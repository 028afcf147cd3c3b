package k9

import api.StreakApi
import base.DataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import state.PostEditingState

/** The members of the signed-in user's collaborative streaks, loaded from the server when first shown. */
class CollaborativeModel @Inject constructor(api: StreakApi, state: PostEditingState) : DataSource {
    override val items = flow { emit(api.getCollaborativeMembers(state.userId)) }
        .stateIn(CoroutineScope(Dispatchers.Main.immediate), SharingStarted.Lazily, emptyList())
}
