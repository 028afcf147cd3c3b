/*
 * An injectable singleton with no state or methods.
 */
package managers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepository @Inject constructor()
