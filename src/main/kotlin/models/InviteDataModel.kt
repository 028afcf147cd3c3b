package models

import api.StreakApi
import base.DataSource
import com.obrafen.mercury.data.database.classes.Invite
import datamodel.StreakDataModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import state.PostEditingState

/** The invites that the signed-in user has not answered. */
@Singleton
class InviteDataModel @Inject constructor(
    private val api: StreakApi,
    private val state: PostEditingState,
    private val streakDataModel: StreakDataModel
) : DataSource {
    val invites = MutableStateFlow(emptyList<Invite>())

    suspend fun load() {
        invites.value = api.getInvites(state.userId)
    }

    /** Joins the invite's streak, which then shows among the user's streaks. */
    suspend fun accept(invite: Invite) {
        api.acceptInvite(invite.id)
        load()
        streakDataModel.fetchStreaks()
    }

    suspend fun decline(invite: Invite) {
        api.declineInvite(invite.id)
        load()
    }
}
