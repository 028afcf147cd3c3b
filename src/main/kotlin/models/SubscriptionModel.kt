/*
 * An injectable singleton with no members or state.
 */
package models

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionModel @Inject constructor()
