package auth

import javax.inject.Inject
import javax.inject.Singleton
import state.PostEditingState

/** Signs in and registers through the sign-in service; the signed-in user becomes the app state's me. */
@Singleton
class AuthRepository @Inject constructor(
    private val service: SignInService,
    private val state: PostEditingState
) {
    suspend fun signIn(login: String, password: String) = enter(service.signIn(login, password))

    suspend fun register(email: String, password: String) = enter(service.register(email, password))

    suspend fun resetPassword(login: String) = service.sendPasswordReset(login)

    private suspend fun enter(userId: Int) {
        state.settings.edit().putInt(PostEditingState.USER_ID, userId).apply()
        state.loadMe()
    }
}
