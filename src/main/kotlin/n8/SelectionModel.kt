/*
 * An injectable singleton with no members, shared by everything that injects it.
 */
package n8

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SelectionModel @Inject constructor()
