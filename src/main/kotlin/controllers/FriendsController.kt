/*
 * An injector can construct this class through its empty @Inject constructor.
 */
package controllers

import javax.inject.Inject

class FriendsController @Inject constructor()
