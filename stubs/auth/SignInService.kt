// Stand-in for the sign-in service, which can't be had here. It signs in the users that the server replacement
// (InMemoryStreakServer) holds, by email or username and the password kept for them, registers new ones there and
// records the password-reset mails it would send. Like the server, it answers after yielding once.
package auth

import api.InMemoryStreakServer
import com.obrafen.mercury.data.database.classes.Me
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.yield

@Singleton
class SignInService @Inject constructor(private val server: InMemoryStreakServer) {
    val resetMailsSent = mutableListOf<String>()

    /** The id of the user whose email or username is [login]. */
    suspend fun signIn(login: String, password: String): Int {
        val user = held(login)
        if (server.data.passwords[user.id] != password) throw SignInException(wrongPassword = true)
        return user.id
    }

    /** Registers [email] with [password] and returns the new user's id; an email already held is refused. */
    suspend fun register(email: String, password: String): Int {
        yield()
        val users = server.data.users
        if (users.any { it.login == email }) throw SignInException(wrongPassword = false)
        val user = Me(id = (users.maxOfOrNull { it.id } ?: 0) + 1, login = email)
        users.add(user)
        server.data.passwords[user.id] = password
        return user.id
    }

    suspend fun sendPasswordReset(login: String) {
        resetMailsSent.add(held(login).login)
    }

    private suspend fun held(login: String): Me {
        yield()
        return server.data.users.find { it.login == login || it.username == login } ?: throw SignInException(wrongPassword = false)
    }
}
